package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

public final class OtherPaymentRepositoryFactory implements e.b.c_2<OtherPaymentRepository> {
    private final h.a.a<Context> contextProvider;

    public OtherPaymentRepositoryFactory(h.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OtherPaymentRepositoryFactory create(h.a.a<Context> contextProvider) {
        return new OtherPaymentRepositoryFactory(contextProvider);
    }

    public static OtherPaymentRepository provide(Context context) {
        return new OtherPaymentRepository(context);
    }

    @Override
    public OtherPaymentRepository get() {
        return provide(this.contextProvider.get());
    }
}
