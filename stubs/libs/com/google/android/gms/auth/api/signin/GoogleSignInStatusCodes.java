/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls. The account it signs
 * in is the one a test or a setting gives {@link
 * com.google.android.gms.auth.api.signin.internal.SignInHubActivity}.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    /**
     * CommonStatusCodes.INTERNAL_ERROR, used when a sign-in result carries no data at all.
     */
    static final int INTERNAL_ERROR = 8;

    private GoogleSignInStatusCodes() {
    }
}
