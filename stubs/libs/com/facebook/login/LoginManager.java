/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login), a plain stand-in (not
 * the SDK) that lets the app's Facebook login run: only the members this app calls. The account it
 * logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts the login screen ({@link FacebookActivity}) for a result with the request code 0xface;
 * the activity passes that result to its CallbackManager, which hands it to the callback registered
 * here. A successful login becomes the current access token.
 */
public class LoginManager {

    private static volatile LoginManager instance;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS,
                new ArrayList<>(permissions == null ? new ArrayList<String>() : permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (data != null && data.hasExtra(FacebookActivity.EXTRA_ERROR)) {
            if (callback != null) {
                callback.onError(new FacebookException(data.getStringExtra(FacebookActivity.EXTRA_ERROR)));
            }
            return true;
        }
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(FacebookActivity.EXTRA_TOKEN)) {
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        List<String> permissions = data.getStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS);
        Set<String> granted = new HashSet<>(permissions == null ? new ArrayList<String>() : permissions);
        AccessToken token = new AccessToken(data.getStringExtra(FacebookActivity.EXTRA_TOKEN),
                data.getStringExtra(FacebookActivity.EXTRA_USER_ID), granted,
                new Date(data.getLongExtra(FacebookActivity.EXTRA_EXPIRES, 0)));
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, granted, new HashSet<String>()));
        }
        return true;
    }
}
