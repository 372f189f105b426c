/*
 * Stand-in for Firebase common (com.google.firebase:firebase-common), a plain stand-in (not the SDK)
 * that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.firebase;

import androidx.annotation.NonNull;

public class FirebaseException extends Exception {
    public FirebaseException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
