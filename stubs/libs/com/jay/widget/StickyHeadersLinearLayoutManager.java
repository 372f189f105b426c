/*
 * Stand-in for StickyHeaders (com.jay.widget, "sticky-headers" RecyclerView layout manager), which
 * no registry here serves: only the members this app calls.
 */
package com.jay.widget;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that keeps a copy of the current section's header row at the start edge
 * once the real header row has scrolled out of view. The next header pushes it away as it comes
 * up. The adapter tells which positions are headers through {@link StickyHeaders}.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders> extends LinearLayoutManager {

    private T mAdapter;
    private View mStickyHeader;
    private int mStickyHeaderPosition = RecyclerView.NO_POSITION;

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @SuppressWarnings("unchecked")
    private void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter instanceof StickyHeaders ? (T) adapter : null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        if (mStickyHeader != null) {
            View header = mStickyHeader;
            mStickyHeader = null;
            mStickyHeaderPosition = RecyclerView.NO_POSITION;
            stopIgnoringView(header);
            removeView(header);
        }
        setAdapter(newAdapter);
    }

    // ---------------------------------------------------------------- layout and scroll

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        super.onLayoutChildren(recycler, state);
        attachStickyHeader();
        if (!state.isPreLayout()) {
            updateStickyHeader(recycler, true);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachStickyHeader();
        if (scrolled != 0) {
            updateStickyHeader(recycler, false);
        }
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        attachStickyHeader();
        if (scrolled != 0) {
            updateStickyHeader(recycler, false);
        }
        return scrolled;
    }

    // The base class reads its children to answer these; the sticky copy is taken out meanwhile.

    @Override
    public int findFirstVisibleItemPosition() {
        detachStickyHeader();
        int result = super.findFirstVisibleItemPosition();
        attachStickyHeader();
        return result;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        detachStickyHeader();
        int result = super.findFirstCompletelyVisibleItemPosition();
        attachStickyHeader();
        return result;
    }

    @Override
    public int findLastVisibleItemPosition() {
        detachStickyHeader();
        int result = super.findLastVisibleItemPosition();
        attachStickyHeader();
        return result;
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        detachStickyHeader();
        int result = super.findLastCompletelyVisibleItemPosition();
        attachStickyHeader();
        return result;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        detachStickyHeader();
        int result = super.computeVerticalScrollOffset(state);
        attachStickyHeader();
        return result;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        detachStickyHeader();
        int result = super.computeVerticalScrollExtent(state);
        attachStickyHeader();
        return result;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        detachStickyHeader();
        int result = super.computeVerticalScrollRange(state);
        attachStickyHeader();
        return result;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        detachStickyHeader();
        int result = super.computeHorizontalScrollOffset(state);
        attachStickyHeader();
        return result;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        detachStickyHeader();
        int result = super.computeHorizontalScrollExtent(state);
        attachStickyHeader();
        return result;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        detachStickyHeader();
        int result = super.computeHorizontalScrollRange(state);
        attachStickyHeader();
        return result;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        detachStickyHeader();
        Parcelable result = super.onSaveInstanceState();
        attachStickyHeader();
        return result;
    }

    // ---------------------------------------------------------------- sticky header

    private void detachStickyHeader() {
        if (mStickyHeader != null) {
            detachView(mStickyHeader);
        }
    }

    private void attachStickyHeader() {
        if (mStickyHeader != null) {
            attachView(mStickyHeader);
        }
    }

    /**
     * Gives the sticky copy back to the recycler.
     */
    private void scrapStickyHeader(RecyclerView.Recycler recycler) {
        if (mStickyHeader != null) {
            View header = mStickyHeader;
            mStickyHeader = null;
            mStickyHeaderPosition = RecyclerView.NO_POSITION;
            stopIgnoringView(header);
            removeAndRecycleView(header, recycler);
        }
    }

    private int start(View view) {
        return getOrientation() == VERTICAL ? getDecoratedTop(view) : getDecoratedLeft(view);
    }

    private int startEdge() {
        return getOrientation() == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    /**
     * Shows the sticky copy of the header of the first visible row while that header row itself
     * is not laid out, and positions it. The copy is a child the RecyclerView ignores for layout,
     * recycling and animations; {@code relayout} rebinds it after a data change.
     */
    private void updateStickyHeader(RecyclerView.Recycler recycler, boolean relayout) {
        if (mAdapter == null || getChildCount() == 0) {
            scrapStickyHeader(recycler);
            return;
        }
        int anchorPosition = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mStickyHeader) {
                continue;
            }
            int end = getOrientation() == VERTICAL ? getDecoratedBottom(child) : getDecoratedRight(child);
            int position = getPosition(child);
            if (end > startEdge() && position < anchorPosition) {
                anchorPosition = position;
            }
        }
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = Math.min(anchorPosition, mAdapter.getItemCount() - 1); p >= 0; p--) {
            if (mAdapter.isStickyHeader(p)) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION || findLaidOutView(headerPosition) != null) {
            scrapStickyHeader(recycler);
            return;
        }
        if (mStickyHeader != null && (relayout || mStickyHeaderPosition != headerPosition)) {
            scrapStickyHeader(recycler);
        }
        if (mStickyHeader == null) {
            View header = recycler.getViewForPosition(headerPosition);
            addView(header);
            measureChildWithMargins(header, 0, 0);
            ignoreView(header);
            mStickyHeader = header;
            mStickyHeaderPosition = headerPosition;
        }
        View header = mStickyHeader;
        int headerSize = getOrientation() == VERTICAL
                ? getDecoratedMeasuredHeight(header) : getDecoratedMeasuredWidth(header);

        // The next header row, once it reaches the sticky copy, pushes it out.
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                continue;
            }
            int position = getPosition(child);
            if (position > headerPosition && mAdapter.isStickyHeader(position)) {
                int childStart = start(child);
                if (childStart < startEdge() + headerSize) {
                    offset = Math.min(offset, childStart - (startEdge() + headerSize));
                }
            }
        }

        if (getOrientation() == VERTICAL) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + offset;
            layoutDecoratedWithMargins(header, left, top,
                    left + getDecoratedMeasuredWidth(header), top + headerSize);
        } else {
            int left = getPaddingLeft() + offset;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(header, left, top,
                    left + headerSize, top + getDecoratedMeasuredHeight(header));
        }
    }

    private View findLaidOutView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStickyHeader && getPosition(child) == position) {
                return child;
            }
        }
        return null;
    }
}
