/*
 * Stand-in for Google Play services base (com.google.android.gms:play-services-base), a plain
 * stand-in (not the SDK) that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/**
 * A failed Play services call, with its status code (e.g. 12501 for a cancelled sign-in).
 */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(@NonNull Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
