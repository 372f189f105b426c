/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), a plain stand-in
 * (not the SDK) that lets the app's push code run: only the members this app calls.
 */
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Records the topics subscribed to and the auto-init setting; nothing is sent anywhere.
 */
public class FirebaseMessaging {

    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();
    private boolean autoInitEnabled = true;

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    /**
     * @throws IllegalArgumentException for a name FCM does not allow
     */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        if (topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (!TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
        }
        synchronized (topics) {
            topics.add(topic);
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /**
     * The topics subscribed to so far (not part of the SDK; for tests).
     */
    @NonNull
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
