/*
 * WebView that acts as an AndroidX nested scrolling child, so a scrolling parent can move along
 * with vertical drags on the page. Each NestedScrollingChild method forwards to a
 * NestedScrollingChildHelper; onTouchEvent starts a vertical nested scroll on down, offers each
 * move delta to the parent first, lets the WebView handle the event, then reports the delta to the
 * parent again, and stops on up or cancel. nestedYOffset tracks how far the view itself has moved
 * in the window during the gesture, so the coordinates the WebView sees stay in one fixed frame.
 */
package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * lastMotionY is the previous raw y of the gesture; nestedYOffset sums the window shifts
     * caused by the parent since ACTION_DOWN.
     */
    private int lastMotionY,nestedYOffset;
    /**
     * Output arrays reused on every dispatch and filled by the helper, with index 1 holding the
     * vertical value.
     */
    private final int[] windowOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private NestedScrollingChildHelper nestedScrollHelper;

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }


    public NestedWebView(final Context context, final AttributeSet attrs, final int defStyle) {

        super(context, attrs, defStyle);
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        // Enabled here so the view works as a nested scrolling child without extra setup.
        setNestedScrollingEnabled(true);
    }


    @Override
    public boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {

        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }


    @Override
    public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {

        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }


    /*
     * This method, along with dispatchNestedScroll, handles offsets.
     * The input offsets (from a touch event) are adjusted by the offsets returned by each parent before this view is scrolled.
     */
    @Override
    public boolean dispatchNestedPreScroll(final int deltaX, final int deltaY, final int[] consumed, final int[] offsetInWindow) {

        return nestedScrollHelper.dispatchNestedPreScroll(deltaX, deltaY, consumed, offsetInWindow);
    }


    @Override
    public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow) {

        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }


    @Override
    public boolean hasNestedScrollingParent() {

        return nestedScrollHelper.hasNestedScrollingParent();
    }


    @Override
    public boolean isNestedScrollingEnabled() {

        return nestedScrollHelper.isNestedScrollingEnabled();
    }


    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        boolean returnValue = false;
        // Works on a copy so the offsets applied below leave the caller's event unchanged; the
        // copy is recycled at the end.
        final MotionEvent t = MotionEvent.obtain(event);
        final int action = t.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The accumulated shift starts over with each new gesture.
            nestedYOffset = 0;
        }
        // y is read before the offset so deltas are measured in raw view coordinates.
        final int y = (int) t.getY();
        // Shifts the copy by the accumulated window movement so the WebView sees positions as if
        // the view had stayed in place.
        t.offsetLocation(0, nestedYOffset);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                returnValue = super.onTouchEvent(t);
                lastMotionY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // E.g. a finger moving from y 500 to 470 gives deltaY 30, a drag that scrolls the
                // content up.
                int deltaY = lastMotionY - y;
                lastMotionY = y;
                // If the parent consumes part first, e.g. 20 of 30, deltaY drops to 10, and any
                // window shift of the view is taken out of lastMotionY and the event and added to
                // nestedYOffset.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, windowOffset)) {
                    deltaY -= scrollConsumed[1];
                    lastMotionY = y - windowOffset[1];
                    t.offsetLocation(0, -windowOffset[1]);
                    nestedYOffset += windowOffset[1];
                }
                returnValue = super.onTouchEvent(t);
                // The remaining deltaY goes to the parent as unconsumed; if that moves the view,
                // the event, the accumulated offset and lastMotionY are adjusted by the same
                // amount.
                if (dispatchNestedScroll(0, windowOffset[1], 0, deltaY, windowOffset)) {
                    t.offsetLocation(0, windowOffset[1]);
                    nestedYOffset += windowOffset[1];
                    lastMotionY -= windowOffset[1];
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                returnValue = super.onTouchEvent(t);
                // Ends the nested scroll for the parent; no fling is dispatched from here.
                stopNestedScroll();
                break;
            }
            default: {
                returnValue = super.onTouchEvent(t);
                break;
            }
        }

        t.recycle();
        return returnValue;
    }


    @Override
    public void setNestedScrollingEnabled(final boolean enabled) {

        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }


    @Override
    public boolean startNestedScroll(final int axes) {

        return nestedScrollHelper.startNestedScroll(axes);
    }


    @Override
    public void stopNestedScroll() {

        nestedScrollHelper.stopNestedScroll();
    }
}
