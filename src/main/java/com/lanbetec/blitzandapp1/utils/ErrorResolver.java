package com.lanbetec.blitzandapp1.utils;

import g.b.f_2;
import g.b.m.e_2;

import j.w.d.g_2;

/**
 * One shared stateless instance; each call wraps the received throwable in a ThrowableCallable.
 */
final class ErrorResolver<T, R> implements e_2<Throwable, f_2<? extends T>> {
    public static final ErrorResolver instance = new ErrorResolver();

    @Override
    public final g.b.e_2<T> a(Throwable it) {
        g_2.c(it, "it");
        return g.b.e_2.h(new ThrowableCallable<>(it));
    }
}
