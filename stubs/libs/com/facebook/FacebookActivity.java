/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login), a
 * plain stand-in (not the SDK) that lets the app's Facebook login run: only the members this app
 * calls.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The screen LoginManager opens. Without any UI it logs in the account set by
 * {@link #setSignedInAccount} or, failing that, by the system properties {@code stub.facebook.email}
 * and {@code stub.facebook.name}; with neither, the login is cancelled. It issues a new access
 * token (valid 60 days, with the permissions asked for) and finishes at once with the result for
 * {@code onActivityResult}. The Graph stand-in ({@link GraphRequest}) answers {@code /me} for the
 * tokens issued here.
 */
public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "com.facebook.login.PERMISSIONS";
    public static final String EXTRA_TOKEN = "com.facebook.login.TOKEN";
    public static final String EXTRA_USER_ID = "com.facebook.login.USER_ID";
    public static final String EXTRA_EXPIRES = "com.facebook.login.EXPIRES";
    public static final String EXTRA_ERROR = "com.facebook.login.ERROR";

    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);

    private static final Map<String, JSONObject> profilesByToken = new HashMap<>();
    private static String accountEmail;
    private static String accountName;

    /**
     * The account the next logins answer with. {@code email} may be null for an account without
     * one (Graph then has no email field).
     */
    public static void setSignedInAccount(@Nullable String email, String name) {
        accountEmail = email;
        accountName = name;
    }

    /**
     * Logins fall back to the system properties again (and are cancelled without them).
     */
    public static void clearSignedInAccount() {
        accountEmail = null;
        accountName = null;
    }

    /**
     * The profile (id, name, email) of the account a token was issued to, or null.
     */
    static synchronized JSONObject profileForToken(String token) {
        return profilesByToken.get(token);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = accountEmail;
        String name = accountName;
        if (email == null && name == null) {
            email = System.getProperty("stub.facebook.email");
            name = System.getProperty("stub.facebook.name");
        }
        if (email == null && name == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        Intent data = new Intent();
        try {
            String userId = userId(email != null ? email : name);
            JSONObject profile = new JSONObject().put("id", userId).put("name", name != null ? name : "");
            if (email != null) {
                profile.put("email", email);
            }
            String token = newToken(userId);
            synchronized (FacebookActivity.class) {
                profilesByToken.put(token, profile);
            }
            ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
            data.putExtra(EXTRA_TOKEN, token);
            data.putExtra(EXTRA_USER_ID, userId);
            data.putExtra(EXTRA_EXPIRES, new Date().getTime() + TOKEN_LIFETIME_MILLIS);
            data.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions == null ? new ArrayList<String>() : permissions);
            setResult(RESULT_OK, data);
        } catch (JSONException e) {
            data.putExtra(EXTRA_ERROR, e.getMessage());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * A new token each login. It begins with the account's user id and '|', so that the backend stand-in can tell
     * whose it is, as Facebook's token check tells a real backend.
     */
    private static String newToken(String userId) {
        byte[] bytes = new byte[96];
        new SecureRandom().nextBytes(bytes);
        return userId + "|EAA" + Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.NO_PADDING)
                .replace("+", "").replace("/", "");
    }

    /**
     * A stable numeric id per account, 17 digits like app-scoped Facebook user ids.
     */
    private static String userId(String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.toLowerCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder("1");
            for (int i = 0; id.length() < 17; i++) {
                id.append((hash[i] & 0xff) % 10);
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
