/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls. The account it signs
 * in is the one a test or a setting gives {@link
 * com.google.android.gms.auth.api.signin.internal.SignInHubActivity}.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account of the last sign-in, until a sign-out.
     */
    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return toAccount(Storage.getInstance(context).getSavedAccount());
    }

    /**
     * Reads the result of the sign-in intent: the account, or an ApiException with the status
     * code (12501 when the sign-in was cancelled).
     */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        Bundle extras = data == null ? null : data.getExtras();
        GoogleSignInAccount account = toAccount(extras);
        if (account != null) {
            source.setResult(account);
        } else if (extras != null && extras.containsKey(SignInHubActivity.EXTRA_STATUS_CODE)) {
            source.setException(new ApiException(new Status(extras.getInt(SignInHubActivity.EXTRA_STATUS_CODE),
                    extras.getString(SignInHubActivity.EXTRA_STATUS_MESSAGE))));
        } else {
            source.setException(new ApiException(new Status(GoogleSignInStatusCodes.INTERNAL_ERROR, "Sign-in result has no data")));
        }
        return source.getTask();
    }

    private static GoogleSignInAccount toAccount(@Nullable Bundle extras) {
        if (extras == null || !extras.containsKey(SignInHubActivity.EXTRA_ACCOUNT_ID)) {
            return null;
        }
        return new GoogleSignInAccount(extras.getString(SignInHubActivity.EXTRA_ACCOUNT_ID),
                extras.getString(SignInHubActivity.EXTRA_EMAIL),
                extras.getString(SignInHubActivity.EXTRA_DISPLAY_NAME),
                extras.getString(SignInHubActivity.EXTRA_ID_TOKEN));
    }
}
