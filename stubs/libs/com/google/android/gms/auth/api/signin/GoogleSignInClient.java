/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls. The account it signs
 * in is the one a test or a setting gives {@link
 * com.google.android.gms.auth.api.signin.internal.SignInHubActivity}.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent to start for a result; the result's data goes to
     * {@link GoogleSignIn#getSignedInAccountFromIntent}.
     */
    @NonNull
    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_ID, options.idRequested);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_PROFILE, options.profileRequested);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.emailRequested);
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        return intent;
    }

    /**
     * Forgets the signed-in account.
     */
    public Task<Void> signOut() {
        Storage.getInstance(context).clear();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
