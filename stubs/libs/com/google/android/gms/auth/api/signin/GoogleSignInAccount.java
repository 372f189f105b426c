/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls. The account it signs
 * in is the one a test or a setting gives {@link
 * com.google.android.gms.auth.api.signin.internal.SignInHubActivity}.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

/**
 * A signed-in Google account. Fields that were not asked for in the options are null.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
