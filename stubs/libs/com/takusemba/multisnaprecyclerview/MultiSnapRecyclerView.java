/*
 * Stand-in for MultiSnapRecyclerView (com.takusemba.multisnaprecyclerview), which no registry here
 * serves: only the members this app calls.
 */
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * A RecyclerView that, after a scroll or fling, snaps an item to its start edge (or center or end),
 * moving by whole items. Gravity, items per snap and speed come from the {@code msrv_gravity}
 * (0 start, 1 center, 2 end), {@code msrv_interval} and {@code msrv_speed_ms_per_inch} attributes
 * (matched by name) when the layout gives them; the defaults are start, 1 and 100.
 */
public class MultiSnapRecyclerView extends RecyclerView {

    /**
     * Gravity, interval and speed are read from the layout attributes by name, and a
     * MultiSnapHelper is attached that keeps the list for building its scroller. Interval values
     * below 1 become 1. When scrolling settles, findSnapView picks the child whose start, center
     * or end lies nearest the matching edge or center of the list. A fling instead targets that
     * child's adapter position plus or minus interval, clamped to the list; for example, child 4
     * with interval 3 and a zero or backward velocity gives 1. The snap scroller measures the
     * offset again when the target appears and eases it out at speedMsPerInch / densityDpi
     * milliseconds per pixel.
     */
    static final int GRAVITY_START = 0;
    static final int GRAVITY_CENTER = 1;
    static final int GRAVITY_END = 2;

    public MultiSnapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MultiSnapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSnapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int gravity = GRAVITY_START;
        int interval = 1;
        float speedMsPerInch = 100f;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("msrv_gravity".equals(name)) {
                    gravity = attrs.getAttributeIntValue(i, gravity);
                } else if ("msrv_interval".equals(name)) {
                    interval = attrs.getAttributeIntValue(i, interval);
                } else if ("msrv_speed_ms_per_inch".equals(name)) {
                    speedMsPerInch = attrs.getAttributeFloatValue(i, speedMsPerInch);
                }
            }
        }
        new MultiSnapHelper(gravity, interval, speedMsPerInch).attachToRecyclerView(this);
    }

    /**
     * Snaps the item nearest to the gravity edge onto that edge; a fling moves {@code interval}
     * items on from it.
     */
    static class MultiSnapHelper extends SnapHelper {
        private final int gravity;
        private final int interval;
        private final float speedMsPerInch;
        private RecyclerView recyclerView;

        MultiSnapHelper(int gravity, int interval, float speedMsPerInch) {
            this.gravity = gravity;
            this.interval = Math.max(1, interval);
            this.speedMsPerInch = speedMsPerInch;
        }

        @Override
        public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
            this.recyclerView = recyclerView;
            super.attachToRecyclerView(recyclerView);
        }

        private OrientationHelper helper(LayoutManager layoutManager) {
            return layoutManager.canScrollHorizontally()
                    ? OrientationHelper.createHorizontalHelper(layoutManager)
                    : OrientationHelper.createVerticalHelper(layoutManager);
        }

        private int distance(View view, OrientationHelper helper) {
            switch (gravity) {
                case GRAVITY_CENTER:
                    int childCenter = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2;
                    int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
                    return childCenter - containerCenter;
                case GRAVITY_END:
                    return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
                case GRAVITY_START:
                default:
                    return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
            }
        }

        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull LayoutManager layoutManager, @NonNull View targetView) {
            int[] out = new int[2];
            if (layoutManager.canScrollHorizontally()) {
                out[0] = distance(targetView, helper(layoutManager));
            }
            if (layoutManager.canScrollVertically()) {
                out[1] = distance(targetView, helper(layoutManager));
            }
            return out;
        }

        @Nullable
        @Override
        public View findSnapView(LayoutManager layoutManager) {
            if (layoutManager.getChildCount() == 0) {
                return null;
            }
            OrientationHelper helper = helper(layoutManager);
            View closest = null;
            int closestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View child = layoutManager.getChildAt(i);
                int d = Math.abs(distance(child, helper));
                if (d < closestDistance) {
                    closestDistance = d;
                    closest = child;
                }
            }
            return closest;
        }

        @Override
        public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
            View snapView = findSnapView(layoutManager);
            if (snapView == null) {
                return RecyclerView.NO_POSITION;
            }
            int position = layoutManager.getPosition(snapView);
            boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
            int target = forward ? position + interval : position - interval;
            int itemCount = layoutManager.getItemCount();
            return Math.max(0, Math.min(itemCount - 1, target));
        }

        @Nullable
        @Override
        protected LinearSmoothScroller createSnapScroller(LayoutManager layoutManager) {
            if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || recyclerView == null) {
                return null;
            }
            return new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                    if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                        return;
                    }
                    int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];
                    int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator);
                    }
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return speedMsPerInch / displayMetrics.densityDpi;
                }
            };
        }
    }
}
