/*
 * Supplies a fixed throwable through call, letting Observable.error fetch it for each subscriber.
 */
package com.lanbetec.blitzandapp1.utils;

import java.util.concurrent.Callable;

final class ThrowableCallable<V> implements Callable<Throwable> {
    final Throwable throwable;

    ThrowableCallable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Throwable call() {
        return this.throwable;
    }
}
