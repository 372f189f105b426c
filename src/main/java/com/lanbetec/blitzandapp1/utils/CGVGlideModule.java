/*
 * Sets Glide's app-wide log level to errors only, then hands the builder to the base module's
 * option handling.
 */
package com.lanbetec.blitzandapp1.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public final class CGVGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context mContext, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
        super.applyOptions(mContext, builder);

    }
}
