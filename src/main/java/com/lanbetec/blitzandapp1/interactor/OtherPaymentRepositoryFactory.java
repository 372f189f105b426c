/*
 * Dagger factory that creates a fresh OtherPaymentRepository on each get(), using the Context its
 * Provider returns at that moment. The static provide method builds one directly from a given
 * Context.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtherPaymentRepositoryFactory implements Factory<OtherPaymentRepository> {
    private final Provider<Context> contextProvider;

    public OtherPaymentRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OtherPaymentRepositoryFactory create(Provider<Context> contextProvider) {
        return new OtherPaymentRepositoryFactory(contextProvider);
    }

    public static OtherPaymentRepository provide(Context context) {
        return new OtherPaymentRepository(context);
    }

    @Override
    public OtherPaymentRepository get() {
        // No instance is cached, so two get() calls yield two separate repositories.
        return provide(this.contextProvider.get());
    }
}
