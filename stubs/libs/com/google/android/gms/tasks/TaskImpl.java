/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), a plain
 * stand-in (not the SDK) that lets the app's sign-in and push code run: only the members this app
 * calls.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The task made by {@link TaskCompletionSource}.
 */
final class TaskImpl<TResult> extends Task<TResult> {

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    void complete(TResult result, Exception exception) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            mainHandler.post(runnable);
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Nullable
    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @NonNull
    @Override
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        return addListener(() -> listener.onComplete(this));
    }

    @NonNull
    @Override
    public Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener) {
        // Only a destroyed activity stops the call here, checked when the posted call runs; Play
        // services instead removes an activity-scoped listener when that activity stops.
        return addListener(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
    }

    private Task<TResult> addListener(Runnable runnable) {
        synchronized (lock) {
            if (!complete) {
                pending.add(runnable);
                return this;
            }
        }
        mainHandler.post(runnable);
        return this;
    }
}
