/*
 * Gets the GlideRequestManager for an activity, fragment or context from Glide.with, which ties
 * its requests to that owner's lifecycle.
 */
package com.lanbetec.blitzandapp1.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideRequestsHelper {

    public static GlideRequestManager getGlideRequests(FragmentActivity activity) {

        // These casts hold only when Glide is set up to create GlideRequestManager instances;
        // otherwise they throw ClassCastException.
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager getGlideRequests(Fragment fragment) {

        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager getGlideRequests(Context context) {

        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * Same as getGlideRequests(Fragment).
     */
    public static GlideRequestManager with(Fragment fragment) {

        return (GlideRequestManager) Glide.with(fragment);
    }
}
