package com.lanbetec.blitzandapp1.data.network.base;

import retrofit2.Retrofit;

/**
 * getService calls applyConfig, while a direct createRetrofit call does not.
 */
public class RetrofitHelper {

    // No-op hook, called once per created Retrofit instance.
    public static void applyConfig(Retrofit retrofit) {
    }
}
