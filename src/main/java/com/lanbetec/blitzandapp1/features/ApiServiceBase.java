/*
 * Extends BaseApiService by holding an AuthInterceptor and placing it on the HTTP client ahead of
 * whatever the parent configures. The base address and the clearing of disposables keep the
 * parent's behaviour.
 */
package com.lanbetec.blitzandapp1.features;

import android.content.Context;

import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import okhttp3.OkHttpClient;

public abstract class ApiServiceBase<T> extends BaseApiService<T> {
    private final AuthInterceptor cacheInterceptor;

    public ApiServiceBase(Context context, TokenStore tokenStore, AuthInterceptor cacheInterceptor) {
        super(context);
        this.cacheInterceptor = cacheInterceptor;
    }

    @Override
    public void clearDisposables() {
        super.clearDisposables();
    }

    @Override
    public String getBaseUrl() {
        return "https://cms.cinema.example/api/";
    }

    @Override
    public OkHttpClient.Builder configureHttpClient(OkHttpClient.Builder builder) {
        // It is added before the super call, so OkHttp runs it ahead of any application
        // interceptors that the parent adds afterwards.
        builder.addInterceptor(cacheInterceptor);
        super.configureHttpClient(builder);
        return builder;
    }
}
