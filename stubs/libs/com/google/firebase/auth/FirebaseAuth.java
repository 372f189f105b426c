/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a plain stand-in (not the SDK)
 * that lets the app's sign-in code run: only the members this app calls.
 */
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a user in from a Google credential. The identity is read from the claims of the Google ID
 * token (a JWT: {@code sub}, {@code email}, {@code name}, {@code exp}); the signature is not
 * checked. A token that is not a JWT, lacks a subject or has expired is refused. The signed-in user
 * lives as long as the process.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        try {
            final FirebaseUser user = userFrom(credential);
            currentUser = user;
            source.setResult(() -> user);
        } catch (FirebaseAuthException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private static FirebaseUser userFrom(AuthCredential credential) throws FirebaseAuthException {
        if (!(credential instanceof GoogleAuthCredential) || ((GoogleAuthCredential) credential).idToken == null) {
            throw invalidCredential();
        }
        String[] parts = ((GoogleAuthCredential) credential).idToken.split("\\.", -1);
        if (parts.length != 3) {
            throw invalidCredential();
        }
        try {
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            String subject = claims.optString("sub", null);
            long expiry = claims.optLong("exp", 0);
            if (subject == null || (expiry != 0 && expiry * 1000 < System.currentTimeMillis())) {
                throw invalidCredential();
            }
            return new FirebaseUser(uidFor(GoogleAuthProvider.PROVIDER_ID, subject),
                    claims.optString("email", null), claims.optString("name", null));
        } catch (JSONException | IllegalArgumentException e) {
            throw invalidCredential();
        }
    }

    private static FirebaseAuthException invalidCredential() {
        return new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential is malformed or has expired.");
    }

    /**
     * A stable 28-character uid per provider account, like Firebase's.
     */
    private static String uidFor(String provider, String subject) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((provider + ":" + subject).getBytes(StandardCharsets.UTF_8));
            String encoded = Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                    .replace("-", "A").replace("_", "B");
            return encoded.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
