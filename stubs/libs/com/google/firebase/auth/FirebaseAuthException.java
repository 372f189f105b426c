/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a plain stand-in (not the SDK)
 * that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(@NonNull String code, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = code;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
