/*
 * Dagger factory that builds a new BankInteractor on each get() call, using a Context from its
 * provider.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankInteractorFactory implements Factory<BankInteractor> {
    private final Provider<Context> contextProvider;

    public BankInteractorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BankInteractorFactory create(Provider<Context> contextProvider) {
        return new BankInteractorFactory(contextProvider);
    }

    /**
     * Static path for code that already holds a Context and needs no provider.
     */
    public static BankInteractor newInstance(Context context) {
        return new BankInteractor(context);
    }

    @Override
    public BankInteractor get() {
        // The provider is asked for a context on every call, and the result is not cached here.
        return newInstance(this.contextProvider.get());
    }
}
