/*
 * Error handler for onErrorResumeNext that replaces a failure with a new Observable failing with
 * the same throwable; one shared instance serves every chain.
 */
package com.lanbetec.blitzandapp1.utils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

final class ErrorResolver<T, R> implements Function<Throwable, ObservableSource<? extends T>> {
    public static final ErrorResolver instance = new ErrorResolver();

    @Override
    public final Observable<T> apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Observable.error(new ThrowableCallable<>(it));
    }
}
