/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), a plain
 * stand-in (not the SDK) that lets the app's sign-in and push code run: only the members this app
 * calls.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
