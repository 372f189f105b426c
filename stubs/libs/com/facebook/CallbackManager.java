/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login), a
 * plain stand-in (not the SDK) that lets the app's Facebook login run: only the members this app
 * calls. The account it logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Routes the activity results of the SDK's screens to the callbacks registered for them; the
 * activity forwards its onActivityResult here.
 */
public interface CallbackManager {
    /**
     * @return true when a callback took the result
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
