package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

public final class BankInteractorFactory implements e.b.c_2<BankInteractor> {
    private final h.a.a<Context> contextProvider;

    public BankInteractorFactory(h.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BankInteractorFactory create(h.a.a<Context> contextProvider) {
        return new BankInteractorFactory(contextProvider);
    }

    public static BankInteractor newInstance(Context context) {
        return new BankInteractor(context);
    }

    /**
     * Reads the context provider on every call and builds a new BankInteractor. Each instance
     * keeps its own bank list.
     */
    @Override
    public BankInteractor get() {
        return newInstance(this.contextProvider.get());
    }
}
