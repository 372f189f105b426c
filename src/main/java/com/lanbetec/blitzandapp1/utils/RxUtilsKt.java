package com.lanbetec.blitzandapp1.utils;

import g.b.e_2;
import g.b.q.a;

import j.w.d.g_2;

public final class RxUtilsKt {
    /**
     * ErrorResolver.instance is the single shared handler passed as the last step of the chain.
     */
    public static final <T> e_2<T> applySchedulers(e_2<T> $this$transformCall) {
        g_2.c($this$transformCall, "$this$transformCall");
        e_2<T> observable = $this$transformCall
                .r(g.b.j.c.a.a())
                .C(a.b())
                .H(a.b())
                .t(ErrorResolver.instance);
        g_2.b(observable, "this.observeOn(AndroidSc…bservable.error { it } })");
        return observable;
    }
}
