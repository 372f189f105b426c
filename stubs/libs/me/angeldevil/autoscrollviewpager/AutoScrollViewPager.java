/*
 * Stand-in for AutoScrollViewPager (com.github.angeldevil:AutoScrollViewPager,
 * me.angeldevil.autoscrollviewpager), which no registry here serves: only the members this app
 * calls.
 */
package me.angeldevil.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval (back to the first after the last) while
 * it is attached and not touched, and reports taps on a page.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private int intervalInMillis;
    private boolean autoScroll = false;
    private boolean attached = false;
    private OnPageClickListener onPageClickListener;
    private float downX;
    private float downY;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Starts turning the pages, one every {@code intervalInMillis}.
     */
    public void startAutoScroll(int intervalInMillis) {
        this.intervalInMillis = intervalInMillis;
        autoScroll = true;
        schedule();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
    }

    private void schedule() {
        handler.removeCallbacks(scrollTask);
        if (autoScroll && attached && intervalInMillis > 0) {
            handler.postDelayed(scrollTask, intervalInMillis);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * A touch pauses the auto scroll until it ends; a touch that ends near where it began is a tap
     * on the current page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                handler.removeCallbacks(scrollTask);
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                    performClick();
                }
                schedule();
                break;
            case MotionEvent.ACTION_CANCEL:
                schedule();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A click on the pager is a click on its current page.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onPageClickListener != null && getAdapter() != null && getAdapter().getCount() > 0) {
            onPageClickListener.onPageClick(this, getCurrentItem());
            return true;
        }
        return handled;
    }

    public interface OnPageClickListener {
        void onPageClick(AutoScrollViewPager pager, int position);
    }
}
