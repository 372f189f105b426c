/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), a plain
 * stand-in (not the SDK) that lets the app's sign-in and push code run: only the members this app
 * calls.
 */
package com.google.android.gms.tasks;

/**
 * Thrown by {@link Task#getResult()} when the task failed; the cause is the task's exception.
 */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
