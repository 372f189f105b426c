/*
 * Dagger Factory that makes a PromotionRepository from a Context provider. Each get() pulls a
 * Context from the provider and builds a new repository through the static newInstance, so this
 * class does not cache anything.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextScopedFactory implements Factory<PromotionRepository> {
    private final Provider<Context> contextProvider;

    public ContextScopedFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextScopedFactory create(Provider<Context> contextProvider) {
        return new ContextScopedFactory(contextProvider);
    }

    public static PromotionRepository newInstance(Context context) {
        return new PromotionRepository(context);
    }

    @Override
    public PromotionRepository get() {
        return newInstance(this.contextProvider.get());
    }
}
