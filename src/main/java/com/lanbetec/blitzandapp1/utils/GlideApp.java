package com.lanbetec.blitzandapp1.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point of the generated API for CGVGlideModule, in the form Glide's annotation processor
 * gives it (written by hand here, since the build runs without annotation processing). The request
 * managers come from GeneratedRequestManagerFactory, so they are GlideRequestManager instances.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }
}
