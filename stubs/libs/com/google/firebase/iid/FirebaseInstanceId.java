/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), a plain stand-in (not the
 * SDK) that lets the app's push code run: only the members this app calls.
 */
package com.google.firebase.iid;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

/**
 * Hands out an instance id and a registration token made locally (random, in the shape of FCM
 * ones: {@code <id>:APA91b<random>}), the same for the life of the process.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        byte[] idBytes = new byte[8];
        random.nextBytes(idBytes);
        // 4 bits of the first byte carry the id version, as in the SDK
        idBytes[0] = (byte) (0x70 | (idBytes[0] & 0x0f));
        id = Base64.encodeToString(idBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 11);
        byte[] tokenBytes = new byte[105];
        random.nextBytes(tokenBytes);
        token = id + ":APA91b" + Base64.encodeToString(tokenBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @NonNull
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setResult(new InstanceIdResult() {
            @NonNull
            @Override
            public String getId() {
                return id;
            }

            @NonNull
            @Override
            public String getToken() {
                return token;
            }
        });
        return source.getTask();
    }
}
