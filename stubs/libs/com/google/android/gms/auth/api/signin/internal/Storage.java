/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Keeps the signed-in account (the extras of a sign-in result) in the app's preferences.
 */
public class Storage {
    private static final String PREFS_NAME = "com.google.android.gms.signin";

    private final SharedPreferences prefs;

    private Storage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        return new Storage(context);
    }

    void saveAccount(Bundle result) {
        prefs.edit()
                .putString(SignInHubActivity.EXTRA_ACCOUNT_ID, result.getString(SignInHubActivity.EXTRA_ACCOUNT_ID))
                .putString(SignInHubActivity.EXTRA_EMAIL, result.getString(SignInHubActivity.EXTRA_EMAIL))
                .putString(SignInHubActivity.EXTRA_DISPLAY_NAME, result.getString(SignInHubActivity.EXTRA_DISPLAY_NAME))
                .putString(SignInHubActivity.EXTRA_ID_TOKEN, result.getString(SignInHubActivity.EXTRA_ID_TOKEN))
                .apply();
    }

    /**
     * The saved account as sign-in result extras, or null when none is saved.
     */
    @Nullable
    public Bundle getSavedAccount() {
        if (!prefs.contains(SignInHubActivity.EXTRA_ACCOUNT_ID)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString(SignInHubActivity.EXTRA_ACCOUNT_ID, prefs.getString(SignInHubActivity.EXTRA_ACCOUNT_ID, null));
        bundle.putString(SignInHubActivity.EXTRA_EMAIL, prefs.getString(SignInHubActivity.EXTRA_EMAIL, null));
        bundle.putString(SignInHubActivity.EXTRA_DISPLAY_NAME, prefs.getString(SignInHubActivity.EXTRA_DISPLAY_NAME, null));
        bundle.putString(SignInHubActivity.EXTRA_ID_TOKEN, prefs.getString(SignInHubActivity.EXTRA_ID_TOKEN, null));
        return bundle;
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
