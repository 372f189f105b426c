/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), a plain stand-in
 * (not the SDK) that lets the app's push code run: only the members this app calls.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A received push message, read from the extras FCM delivers it in: {@code from}, the data
 * pairs, and the notification part under {@code gcm.notification.*} (or {@code gcm.n.*}).
 */
public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    /**
     * The data pairs: every string extra except FCM's own keys.
     */
    @NonNull
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    /**
     * The notification part, or null for a data-only message.
     */
    @Nullable
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            this.title = value(bundle, "title");
            this.body = value(bundle, "body");
        }

        private static String value(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
