/*
 * Stand-in for SwipeRevealLayout 1.4 (com.chauthai.swipereveallayout:swipe-reveal-layout), which no
 * registry here serves: only the members this app calls. Horizontal drag edges only, normal mode.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row with two children: the first (secondary) view lies behind the second (main) view and is
 * revealed when the main view is dragged aside, or opened by {@link #open(boolean)}.
 * The drag edge is read from an {@code dragEdge} attribute (matched by name; 1 left, 2 right) when the layout
 * gives one; the default is left, as in the library.
 */
public class SwipeRevealLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public static final int DRAG_EDGE_LEFT = 0x1;
    public static final int DRAG_EDGE_RIGHT = 0x1 << 1;

    /**
     * The library lets a flingVelocity attribute replace this 300 dp per second release threshold;
     * this stub reads no such attribute and always uses 300, which onViewReleased scales by the
     * screen density to get pixels per second.
     */
    private static final int DEFAULT_MIN_FLING_VELOCITY = 300; // dp per second

    private View mMainView;
    private View mSecondaryView;

    private final Rect mRectMainClose = new Rect();
    private final Rect mRectMainOpen = new Rect();

    private boolean mIsOpenBeforeInit = false;
    private boolean mLaidOut = false;
    private volatile boolean mLockDrag = false;
    private int mState = STATE_CLOSE;
    private int mDragEdge = DRAG_EDGE_LEFT;

    private ViewDragHelper mDragHelper;

    public SwipeRevealLayout(Context context) {
        super(context);
        init(null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("dragEdge".equals(attrs.getAttributeName(i))) {
                    mDragEdge = attrs.getAttributeIntValue(i, DRAG_EDGE_LEFT);
                }
            }
        }
        mDragHelper = ViewDragHelper.create(this, 1.0f, mDragHelperCallback);
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
    }

    // ---------------------------------------------------------------- state

    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    public boolean isOpened() {
        return mState == STATE_OPEN;
    }

    /**
     * Shows the secondary view.
     */
    public void open(boolean animation) {
        mIsOpenBeforeInit = true;
        if (!mLaidOut || mMainView == null) {
            mState = STATE_OPEN;
            return;
        }
        if (animation) {
            mState = STATE_OPENING;
            mDragHelper.smoothSlideViewTo(mMainView, mRectMainOpen.left, mRectMainOpen.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mState = STATE_OPEN;
            mDragHelper.abort();
            mMainView.layout(mRectMainOpen.left, mRectMainOpen.top, mRectMainOpen.right, mRectMainOpen.bottom);
        }
    }

    /**
     * Covers the secondary view again.
     */
    public void close(boolean animation) {
        mIsOpenBeforeInit = false;
        if (!mLaidOut || mMainView == null) {
            mState = STATE_CLOSE;
            return;
        }
        if (animation) {
            mState = STATE_CLOSING;
            mDragHelper.smoothSlideViewTo(mMainView, mRectMainClose.left, mRectMainClose.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mState = STATE_CLOSE;
            mDragHelper.abort();
            mMainView.layout(mRectMainClose.left, mRectMainClose.top, mRectMainClose.right, mRectMainClose.bottom);
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            mSecondaryView = getChildAt(0);
            mMainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mMainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 0;
        int desiredHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            desiredWidth = Math.max(child.getMeasuredWidth(), desiredWidth);
            desiredHeight = Math.max(child.getMeasuredHeight(), desiredHeight);
        }
        int width = resolveSize(desiredWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(desiredHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            boolean matchWidth = lp.width == LayoutParams.MATCH_PARENT;
            boolean matchHeight = lp.height == LayoutParams.MATCH_PARENT;
            if (matchWidth || matchHeight) {
                int childWidthSpec = matchWidth
                        ? MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
                int childHeightSpec = matchHeight
                        ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLeft = left;
            if (child == mSecondaryView && mDragEdge == DRAG_EDGE_RIGHT) {
                childLeft = right - child.getMeasuredWidth();
            }
            child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (mMainView == null) {
            return;
        }
        int secondaryWidth = mSecondaryView == null ? 0 : mSecondaryView.getWidth();
        mRectMainClose.set(mMainView.getLeft(), mMainView.getTop(), mMainView.getRight(), mMainView.getBottom());
        int offset = mDragEdge == DRAG_EDGE_RIGHT ? -secondaryWidth : secondaryWidth;
        mRectMainOpen.set(mRectMainClose.left + offset, mRectMainClose.top,
                mRectMainClose.right + offset, mRectMainClose.bottom);
        mLaidOut = true;
        if (mIsOpenBeforeInit) {
            open(false);
        } else {
            close(false);
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLockDrag || mSecondaryView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // In the library this method also runs a gesture detector, leaves a touch alone while it
        // could still become a click, and asks the parent not to intercept once a sideways drag
        // passes a minimum distance; this stub only asks ViewDragHelper and never calls
        // requestDisallowInterceptTouchEvent, so a scrolling parent may still take the gesture.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLockDrag || mSecondaryView == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    private int getHalfwayPivotHorizontal() {
        if (mDragEdge == DRAG_EDGE_LEFT) {
            return mRectMainClose.left + mSecondaryView.getWidth() / 2;
        }
        return mRectMainClose.right - mSecondaryView.getWidth() / 2;
    }

    private final ViewDragHelper.Callback mDragHelperCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (mLockDrag || mMainView == null) {
                return false;
            }
            mDragHelper.captureChildView(mMainView, pointerId);
            return false;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int secondaryWidth = mSecondaryView == null ? 0 : mSecondaryView.getWidth();
            if (mDragEdge == DRAG_EDGE_RIGHT) {
                return Math.max(Math.min(left, mRectMainClose.left), mRectMainClose.left - secondaryWidth);
            }
            return Math.max(Math.min(left, mRectMainClose.left + secondaryWidth), mRectMainClose.left);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return mSecondaryView == null ? 0 : mSecondaryView.getWidth();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float minVelocity = DEFAULT_MIN_FLING_VELOCITY * getResources().getDisplayMetrics().density;
            boolean velRightExceeded = xvel >= minVelocity;
            boolean velLeftExceeded = xvel <= -minVelocity;
            int pivot = getHalfwayPivotHorizontal();
            boolean shouldOpen;
            if (mDragEdge == DRAG_EDGE_RIGHT) {
                if (velRightExceeded) {
                    shouldOpen = false;
                } else if (velLeftExceeded) {
                    shouldOpen = true;
                } else {
                    shouldOpen = mMainView.getRight() < pivot;
                }
            } else {
                if (velRightExceeded) {
                    shouldOpen = true;
                } else if (velLeftExceeded) {
                    shouldOpen = false;
                } else {
                    shouldOpen = mMainView.getLeft() >= pivot;
                }
            }
            if (shouldOpen) {
                open(true);
            } else {
                close(true);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                mState = STATE_DRAGGING;
            } else if (state == ViewDragHelper.STATE_IDLE && mMainView != null) {
                if (mMainView.getLeft() == mRectMainClose.left) {
                    mState = STATE_CLOSE;
                    mIsOpenBeforeInit = false;
                } else {
                    mState = STATE_OPEN;
                    mIsOpenBeforeInit = true;
                }
            }
        }
    };
}
