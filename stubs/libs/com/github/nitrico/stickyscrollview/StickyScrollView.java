/*
 * Stand-in for StickyScrollView (com.github.nitrico.stickyscrollview), which no registry here
 * serves: only the members this app calls.
 */
package com.github.nitrico.stickyscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A NestedScrollView that tells its listeners each scroll change and keeps descendants tagged
 * {@code "sticky"} pinned to its top edge once the content has scrolled past them.
 */
public class StickyScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    private final List<OnStickyScrollViewListener> listeners = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnStickyScrollViewListener(OnStickyScrollViewListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyViews(t);
        for (OnStickyScrollViewListener listener : new ArrayList<>(listeners)) {
            listener.onScrollChanged(this, l, t, oldt);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateStickyViews(getScrollY());
    }

    /**
     * A sticky view is moved down by as much as the content has scrolled past its own top, so it
     * stays at the top edge of this view.
     */
    private void updateStickyViews(int scrollY) {
        if (getChildCount() == 0) {
            return;
        }
        updateStickyViews(getChildAt(0), 0, scrollY);
    }

    private void updateStickyViews(View view, int parentTop, int scrollY) {
        int top = parentTop + view.getTop();
        if (STICKY_TAG.equals(view.getTag())) {
            view.setTranslationY(Math.max(0, scrollY - top));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateStickyViews(group.getChildAt(i), top, scrollY);
            }
        }
    }

    public interface OnStickyScrollViewListener {
        /**
         * @param view       the scroll view
         * @param scrollX    new horizontal scroll position
         * @param scrollY    new vertical scroll position
         * @param oldScrollY previous vertical scroll position
         */
        void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollY);
    }
}
