/*
 * Applies standard threading to an Observable: upstream work is subscribed and disposed on the io
 * scheduler, results arrive on the Android main thread, and errors pass through ErrorResolver.
 */
package com.lanbetec.blitzandapp1.utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxUtilsKt {
    public static final <T> Observable<T> applySchedulers(Observable<T> $this$transformCall) {
        Intrinsics.checkParameterIsNotNull($this$transformCall, "$this$transformCall");
        // subscribeOn takes effect wherever it sits in the chain, so its place after observeOn
        // does not matter.
        Observable<T> observable = $this$transformCall
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(ErrorResolver.instance);
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.observeOn(AndroidSc…bservable.error { it } })");
        return observable;
    }
}
