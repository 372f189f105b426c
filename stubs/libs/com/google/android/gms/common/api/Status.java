/*
 * Stand-in for Google Play services base (com.google.android.gms:play-services-base), a plain
 * stand-in (not the SDK) that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.android.gms.common.api;

import androidx.annotation.Nullable;

/**
 * Outcome code of a Play services call.
 */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, @Nullable String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getStatusMessage() {
        return statusMessage;
    }
}
