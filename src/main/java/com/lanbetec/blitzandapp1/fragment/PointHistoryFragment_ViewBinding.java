/*
 * Binds PointHistoryFragment's list and total views and sends clicks on tv_filter_sort to
 * onFilterSort through a debouncing listener. Each lookup is required, so a missing id throws.
 * unbind clears the fields, removes the listener and throws if the binding was already released.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class PointHistoryFragment_ViewBinding implements Unbinder {
  private PointHistoryFragment target;

  /**
   * Kept only so unbind can remove the click listener it received.
   */
  private View filterSortView;

  public PointHistoryFragment_ViewBinding(final PointHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "method 'onFilterSort'");
    filterSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterSort();
      }
    });
  }

  @Override
  public void unbind() {
    PointHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvTotal = null;

    filterSortView.setOnClickListener(null);
    filterSortView = null;
  }
}
