/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login), a
 * plain stand-in (not the SDK) that lets the app's Facebook login run: only the members this app
 * calls. The account it logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
