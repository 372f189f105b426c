/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login), a plain stand-in (not
 * the SDK) that lets the app's Facebook login run: only the members this app calls. The account it
 * logs in is the one a test or a setting gives {@link com.facebook.FacebookActivity}.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A button that logs in through {@link LoginManager} with its read permissions, or logs out when a
 * valid access token is current. Results reach the callback given to {@link #registerCallback}.
 */
public class LoginButton extends Button {

    private List<String> readPermissions = Collections.emptyList();
    private OnClickListener externalOnClickListener;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getText() == null || getText().length() == 0) {
            setText("Continue with Facebook");
        }
        super.setOnClickListener(v -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null && !token.isExpired()) {
                LoginManager.getInstance().logOut();
            } else {
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), readPermissions);
            }
            if (externalOnClickListener != null) {
                externalOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        externalOnClickListener = listener;
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new FacebookException("Unable to get Activity.");
    }
}
