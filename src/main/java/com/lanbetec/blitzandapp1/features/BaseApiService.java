package com.lanbetec.blitzandapp1.features;

import android.content.Context;

import com.lanbetec.blitzandapp1.data.network.base.BaseService;

import l.x;

public abstract class BaseApiService<T> extends BaseService<T> {

    /**
     * The context argument is neither stored nor used here.
     */
    public BaseApiService(Context context) {
    }

    /**
     * Every subclass uses this base URL unless it overrides this method.
     */
    @Override
    public String getBaseUrl() {
        return "https://cms.cinema.example/api/";
    }

    @Override
    public x.b_2 configureHttpClient(x.b_2 builder) {
        super.configureHttpClient(builder);
        return builder;
    }
}
