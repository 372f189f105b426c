/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), a plain stand-in
 * (not the SDK) that lets the app's push code run: only the members this app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the app's push service. Started with a {@code com.google.firebase.MESSAGING_EVENT}
 * intent, it hands the message in the intent's extras to {@link #onMessageReceived}; with
 * {@code com.google.firebase.messaging.NEW_TOKEN} and a {@code token} extra, it calls
 * {@link #onNewToken}.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction()) && intent.getStringExtra(EXTRA_TOKEN) != null) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
