/*
 * Stand-in for PinnedSectionItemDecoration (com.github.oubowu:PinnedSectionItemDecoration,
 * com.oushangfeng.pinnedsectionitemdecoration), which no registry here serves: only the members
 * this app calls.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header row of the section at the top of a vertical list over the rows, while its own
 * row has scrolled away; the next header pushes it up. Header rows are the rows whose view type is
 * one of the builder's types. With the divider enabled, every row gets a one-pixel divider line
 * (the list divider drawable of the theme) below it. Unless header clicks are disabled, touches on
 * the pinned header are taken so they do not reach the rows beneath it.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] pinnedViewTypes;
    private final boolean enableDivider;
    private final boolean disableHeaderClick;

    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedHolderType = -1;
    private int pinnedPosition = -1;
    private final Rect pinnedRect = new Rect();
    private Drawable divider;
    private boolean touchListenerAdded;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedViewTypes = builder.pinnedViewTypes;
        this.enableDivider = builder.enableDivider;
        this.disableHeaderClick = builder.disableHeaderClick;
    }

    private boolean isPinnedType(int viewType) {
        for (int type : pinnedViewTypes) {
            if (type == viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (enableDivider) {
            Drawable d = getDivider(parent);
            outRect.set(0, 0, 0, d == null ? 1 : Math.max(1, d.getIntrinsicHeight()));
        } else {
            outRect.setEmpty();
        }
    }

    private Drawable getDivider(RecyclerView parent) {
        if (divider == null) {
            android.content.res.TypedArray a = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        return divider;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!enableDivider) {
            return;
        }
        Drawable d = getDivider(parent);
        if (d == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int height = Math.max(1, d.getIntrinsicHeight());
            d.setBounds(left, top, right, top + height);
            d.draw(c);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull final RecyclerView parent, @NonNull RecyclerView.State state) {
        ensureTouchListener(parent);
        pinnedRect.setEmpty();
        if (adapter != parent.getAdapter()) {
            setAdapter(parent.getAdapter());
        }
        // A list laid out by a StaggeredGridLayoutManager gets no pinned header in this stub,
        // because that manager is not a LinearLayoutManager; the library itself also pins headers
        // in staggered-grid lists.
        if (adapter == null || parent.getChildCount() == 0 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        View firstChild = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(firstChild);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = -1;
        for (int p = firstPosition; p >= 0; p--) {
            if (isPinnedType(adapter.getItemViewType(p))) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == -1) {
            return;
        }
        // The header row itself is fully shown at the top: nothing to pin.
        if (headerPosition == firstPosition && firstChild.getTop() >= parent.getPaddingTop()) {
            return;
        }
        View header = bindPinnedHeader(parent, headerPosition);

        int headerHeight = header.getMeasuredHeight();
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position > headerPosition
                    && isPinnedType(adapter.getItemViewType(position))) {
                if (child.getTop() < top + headerHeight) {
                    top = child.getTop() - headerHeight;
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        pinnedRect.set(left, top, left + header.getMeasuredWidth(), top + headerHeight);
        c.save();
        c.translate(left, top);
        c.clipRect(0, 0, header.getMeasuredWidth(), headerHeight);
        header.draw(c);
        c.restore();
    }

    /**
     * Any change of the data makes the next draw bind the pinned header again.
     */
    private void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter;
        pinnedHolder = null;
        pinnedHolderType = -1;
        pinnedPosition = -1;
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    pinnedPosition = -1;
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    pinnedPosition = -1;
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    pinnedPosition = -1;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    pinnedPosition = -1;
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    pinnedPosition = -1;
                }
            });
        }
    }

    /**
     * A holder of the header's type, made once per type and bound to the header's position.
     */
    @SuppressWarnings("unchecked")
    private View bindPinnedHeader(RecyclerView parent, int headerPosition) {
        int type = adapter.getItemViewType(headerPosition);
        if (pinnedHolder == null || pinnedHolderType != type) {
            pinnedHolder = adapter.createViewHolder(parent, type);
            pinnedHolderType = type;
            pinnedPosition = -1;
        }
        if (pinnedPosition != headerPosition) {
            adapter.bindViewHolder(pinnedHolder, headerPosition);
            pinnedPosition = headerPosition;
        }
        View header = pinnedHolder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY);
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private void ensureTouchListener(RecyclerView parent) {
        if (touchListenerAdded) {
            return;
        }
        touchListenerAdded = true;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return !disableHeaderClick && !pinnedRect.isEmpty()
                        && pinnedRect.contains((int) e.getX(), (int) e.getY());
            }
        });
    }

    public static class Builder {
        private final int[] pinnedViewTypes;
        private boolean enableDivider;
        private boolean disableHeaderClick;

        /**
         * @param viewTypes adapter view types of the header rows
         */
        public Builder(int... viewTypes) {
            this.pinnedViewTypes = viewTypes;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public Builder disableHeaderClick(boolean disableHeaderClick) {
            this.disableHeaderClick = disableHeaderClick;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
