package com.lanbetec.blitzandapp1.data.network.base;

import d.g.c.f_2;
import d.g.c.g_2;

import java.util.concurrent.TimeUnit;

import l.x;

import n.n_2;
import n.q.a.h_2;

/**
 * Builds one typed service per instance and caches it. Subclasses supply the interface class and
 * base URL.
 */
public abstract class BaseApiService<T> {

    private final g.b.k.a disposables = new g.b.k.a();
    /**
     * Returns the shared container, not d.
     */
    public g.b.k.b_2 addDisposable(g.b.k.b_2 d) {
        disposables.c(d); return disposables;
    }

    public void clearDisposables() { disposables.d(); }
    public abstract Class<T> getServiceClass();
    public abstract String getBaseUrl();
    /**
     * createRetrofit ignores the return value, so overrides must change the builder passed in.
     */
    protected g_2 configureGson(g_2 gsonBuilder) {
        return gsonBuilder;
    }

    public x createHttpClient() {
        x.b_2 builder = configureHttpClient(new x.b_2());
        // Set after configureHttpClient, so these 30-second values are applied last.
        builder.e(30, TimeUnit.SECONDS);
        builder.f(30, TimeUnit.SECONDS);
        builder.d(30, TimeUnit.SECONDS);
        return builder.b();
    }

    public x.b_2 configureHttpClient(x.b_2 builder) {
        return builder;
    }

    public n_2 createRetrofit() {
        g_2 gsonBuilder = new g_2();
        gsonBuilder.d();
        configureGson(gsonBuilder);
        gsonBuilder.c("yyyy-MM-dd\'T\'hh:mm:ssZ");
        f_2 gson = gsonBuilder.b();

        n_2.b_2 builder = new n_2.b_2();
        builder.c(getBaseUrl());
        builder.g(createHttpClient());
        builder.b(n.r.a.a.d(gson));
        builder.a(h_2.d());
        return builder.e();
    }

    private T cachedService = null;

    /**
     * Built on the first call only. Later calls reuse the same instance and skip applyConfig.
     */
    public T getService() {
        if (cachedService == null) {
            n_2 retrofit = createRetrofit();
            RetrofitHelper.applyConfig(retrofit);
            cachedService = retrofit.d(getServiceClass());
        }
        return cachedService;
    }
}
