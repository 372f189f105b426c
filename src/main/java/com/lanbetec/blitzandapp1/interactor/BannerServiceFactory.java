package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

/**
 * get builds a new BannerService on every call; nothing is cached.
 */
public final class BannerServiceFactory implements e.b.c_2<BannerService> {
    private final h.a.a<Context> contextProvider;

    public BannerServiceFactory(h.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BannerServiceFactory create(h.a.a<Context> contextProvider) {
        return new BannerServiceFactory(contextProvider);
    }

    /**
     * This static form builds a service without needing a factory instance.
     */
    public static BannerService provide(Context context) {
        return new BannerService(context);
    }

    @Override
    public BannerService get() {
        return provide(contextProvider.get());
    }
}
