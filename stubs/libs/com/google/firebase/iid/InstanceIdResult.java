/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), a plain stand-in (not the
 * SDK) that lets the app's push code run: only the members this app calls.
 */
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getId();

    /**
     * The registration token that push messages are sent to.
     */
    @NonNull
    String getToken();
}
