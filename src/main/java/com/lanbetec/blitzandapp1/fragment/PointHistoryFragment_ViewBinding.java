package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.lanbetec.blitzandapp1.R;

/**
 * Binds the list and total of PointHistoryFragment and the filter/sort button.
 */
public class PointHistoryFragment_ViewBinding implements Unbinder {
  private PointHistoryFragment target;

  /**
   * Kept so unbind can remove the filter/sort click listener.
   */
  private View filterSortView;

  public PointHistoryFragment_ViewBinding(final PointHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvHistory = c_2.d(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tvTotal = c_2.d(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // tv_filter_sort has a click method but no field in the fragment.
    view = c_2.c(source, R.id.tv_filter_sort, "method 'onFilterSort'");
    filterSortView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onFilterSort();
      }
    });
  }

  @Override
  public void unbind() {
    PointHistoryFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvTotal = null;

    // The listener is removed before the view is dropped, so a late tap cannot reach the fragment.
    filterSortView.setOnClickListener(null);
    filterSortView = null;
  }
}
