/*
 * Dagger factory for BannerService that builds a new instance from the provided Context on every
 * get call and keeps none.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerServiceFactory implements Factory<BannerService> {
    private final Provider<Context> contextProvider;

    public BannerServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BannerServiceFactory create(Provider<Context> contextProvider) {
        return new BannerServiceFactory(contextProvider);
    }

    /**
     * Static path that builds a BannerService straight from a Context, without going through a
     * Provider.
     */
    public static BannerService provide(Context context) {
        return new BannerService(context);
    }

    @Override
    public BannerService get() {
        return provide(contextProvider.get());
    }
}
