/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a plain stand-in (not the SDK)
 * that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;
    final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @NonNull
    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }
}
