/*
 * Keeps a content view clear of the soft keyboard by padding its bottom with the height the
 * keyboard covers. The height is measured again on every global layout of the window's decor view.
 * Two static getters return the stored views.
 */
package com.lanbetec.blitzandapp1.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

public final class KeyboardPaddingHelper {
    @NotNull private final View contentView;
    @NotNull private final View decorView;
    /**
     * The listener is kept in this field and registered with the decor view only on API 19 and
     * above.
     */
    @NotNull private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public KeyboardPaddingHelper(Activity act, View contentView) {
        super();
        this.contentView = contentView;
        Window window = act.getWindow();
        View windowDecorView = window.getDecorView();
        this.decorView = windowDecorView;
        // Pads the content view's bottom by the height the soft keyboard covers
        this.globalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
            public final void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                Context context = decorView.getContext();
                Resources resources = context.getResources();
                int screenHeight = resources.getDisplayMetrics().heightPixels;
                // Example: screen height 2000 px with the visible frame ending at 1200 gives 800,
                // so the bottom padding becomes 800. With the keyboard closed, the frame bottom
                // equals the screen height, giving 0 and resetting the padding.
                int keyboardHeight = screenHeight - rect.bottom;
                boolean vovViable = keyboardHeight != 0;
                if (vovViable) {
                    // Comparing first avoids calling setPadding on every pass. setPadding requests
                    // a new layout, which would fire this listener again.
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        // Left and right padding are forced to 0; only the top padding is kept.
                        contentView.setPadding(0, contentView.getPaddingTop(), 0, keyboardHeight);
                    }
                } else if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, contentView.getPaddingTop(), 0, 0);
                }

            }
        });
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19) {
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        }

    }

    @NotNull
    public static final View getContentView(KeyboardPaddingHelper helper) {
        return helper.contentView;
    }

    @NotNull
    public static final View getDecorView(KeyboardPaddingHelper helper) {
        return helper.decorView;
    }
}
