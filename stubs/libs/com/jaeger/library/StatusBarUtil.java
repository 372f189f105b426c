/*
 * Stand-in for StatusBarUtil 1.5 (com.jaeger.statusbarutil:library, com.jaeger.library), which no
 * registry here serves: only the members this app calls.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers working on the activity's window flags.
 */
public class StatusBarUtil {

    /**
     * Id of the view that dims the status bar area, so repeated calls reuse it. Generated ids never
     * clash with the app's resource ids.
     */
    private static final int FAKE_TRANSLUCENT_VIEW_ID = View.generateViewId();
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    /**
     * Makes the status bar transparent and lays the content out behind it (for a full-bleed image
     * at the top), with a black layer of {@code statusBarAlpha} (0 to 255) over the status bar
     * area. {@code needOffsetView}, when given, is moved down by the status bar height once.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (activity == null) {
            return;
        }
        setTransparentForWindow(activity);
        addTranslucentView(activity, statusBarAlpha);
        if (needOffsetView != null) {
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lp;
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
                needOffsetView.setLayoutParams(layoutParams);
            }
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightMode(Activity activity) {
        setStatusBarIconsDark(activity, true);
    }

    /**
     * Light status bar icons, for a dark background.
     */
    public static void setDarkMode(Activity activity) {
        setStatusBarIconsDark(activity, false);
    }

    private static void setStatusBarIconsDark(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void addTranslucentView(Activity activity, int statusBarAlpha) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View fakeView = contentView.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        if (fakeView != null) {
            if (fakeView.getVisibility() == View.GONE) {
                fakeView.setVisibility(View.VISIBLE);
            }
            fakeView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            View statusBarView = new View(activity);
            statusBarView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
            statusBarView.setId(FAKE_TRANSLUCENT_VIEW_ID);
            contentView.addView(statusBarView);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
