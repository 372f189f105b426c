/*
 * Adapts BaseService with a fixed base address for its API services and passes HTTP client
 * configuration through to BaseService.
 */
package com.lanbetec.blitzandapp1.features;

import android.content.Context;

import com.lanbetec.blitzandapp1.data.network.base.BaseService;

import okhttp3.OkHttpClient;

public abstract class BaseApiService<T> extends BaseService<T> {

    public BaseApiService(Context context) {
    }

    @Override
    public String getBaseUrl() {
        return "https://cms.cinema.example/api/";
    }

    @Override
    public OkHttpClient.Builder configureHttpClient(OkHttpClient.Builder builder) {
        // Returns the builder it was given, after BaseService has configured that builder.
        super.configureHttpClient(builder);
        return builder;
    }
}
