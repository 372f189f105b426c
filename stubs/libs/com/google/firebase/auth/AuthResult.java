/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a plain stand-in (not the SDK)
 * that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
