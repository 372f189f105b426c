/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), a plain
 * stand-in (not the SDK) that lets the app's sign-in and push code run: only the members this app
 * calls.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The result of an asynchronous operation. Completion listeners run on the main thread, also when
 * added after the task completed.
 */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /**
     * @throws IllegalStateException     when the task is not complete
     * @throws RuntimeExecutionException when the task failed
     */
    public abstract TResult getResult();

    /**
     * Like {@link #getResult()}, but throws the failure itself when it is an {@code exceptionType}.
     */
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X;

    @Nullable
    public abstract Exception getException();

    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    /**
     * The listener is dropped, without being called, if the activity is destroyed first.
     */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener);
}
