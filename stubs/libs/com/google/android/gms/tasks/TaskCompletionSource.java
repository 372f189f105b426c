/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), a plain
 * stand-in (not the SDK) that lets the app's sign-in and push code run: only the members this app
 * calls.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Makes a {@link Task} and completes it.
 */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(@NonNull Exception e) {
        task.complete(null, e);
    }
}
