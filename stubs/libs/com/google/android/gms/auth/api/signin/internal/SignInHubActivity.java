/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a plain stand-in (not the
 * SDK) that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The screen the sign-in intent opens. It signs in, without any UI, the account set by
 * {@link #setSignedInAccount} or, failing that, by the system properties {@code stub.google.email},
 * {@code stub.google.name} and {@code stub.google.idToken}; with neither, the sign-in is cancelled
 * (status 12501). It finishes at once with the result for {@code onActivityResult}.
 * <p>
 * The ID token, unless one is given, is an unsigned JWT ({@code alg: none}) with the issuer, the
 * server client id as audience, the account id as subject, the e-mail, the name, and a one-hour
 * expiry; the Firebase Auth stand-in reads the identity from it.
 */
public class SignInHubActivity extends Activity {

    public static final String EXTRA_REQUEST_ID = "com.google.android.gms.signin.REQUEST_ID";
    public static final String EXTRA_REQUEST_PROFILE = "com.google.android.gms.signin.REQUEST_PROFILE";
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.signin.REQUEST_EMAIL";
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.signin.SERVER_CLIENT_ID";

    public static final String EXTRA_ACCOUNT_ID = "googleSignInAccount.id";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    public static final String EXTRA_STATUS_CODE = "googleSignInStatus.code";
    public static final String EXTRA_STATUS_MESSAGE = "googleSignInStatus.message";

    private static String accountEmail;
    private static String accountName;
    private static String accountIdToken;

    /**
     * The account the next sign-ins answer with. {@code idToken} may be null to have one made.
     */
    public static void setSignedInAccount(String email, @Nullable String displayName, @Nullable String idToken) {
        accountEmail = email;
        accountName = displayName;
        accountIdToken = idToken;
    }

    /**
     * Sign-ins fall back to the system properties again (and are cancelled without them).
     */
    public static void clearSignedInAccount() {
        accountEmail = null;
        accountName = null;
        accountIdToken = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = accountEmail;
        String name = accountName;
        String idToken = accountIdToken;
        if (email == null) {
            email = System.getProperty("stub.google.email");
            name = System.getProperty("stub.google.name");
            idToken = System.getProperty("stub.google.idToken");
        }

        Intent data = new Intent();
        if (email == null || email.isEmpty()) {
            data.putExtra(EXTRA_STATUS_CODE, GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
            data.putExtra(EXTRA_STATUS_MESSAGE, "Sign-in cancelled");
            setResult(RESULT_CANCELED, data);
            finish();
            return;
        }

        Intent request = getIntent();
        boolean emailRequested = request.getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
        boolean profileRequested = request.getBooleanExtra(EXTRA_REQUEST_PROFILE, false);
        String serverClientId = request.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        String accountId = accountId(email);

        data.putExtra(EXTRA_ACCOUNT_ID, accountId);
        if (emailRequested) {
            data.putExtra(EXTRA_EMAIL, email);
        }
        if (profileRequested) {
            data.putExtra(EXTRA_DISPLAY_NAME, name);
        }
        if (serverClientId != null) {
            data.putExtra(EXTRA_ID_TOKEN, idToken != null ? idToken : makeIdToken(serverClientId, accountId, email, name));
        }
        Storage.getInstance(this).saveAccount(data.getExtras());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * A stable numeric id per e-mail address, 21 digits like Google account ids.
     */
    private static String accountId(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder("1");
            for (int i = 0; id.length() < 21; i++) {
                id.append((hash[i] & 0xff) % 10);
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String makeIdToken(String audience, String subject, String email, @Nullable String name) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", subject)
                    .put("email", email)
                    .put("email_verified", true)
                    .put("iat", now)
                    .put("exp", now + 3600);
            if (name != null) {
                payload.put("name", name);
            }
            return base64Url(header.toString()) + "." + base64Url(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
