/*
 * Binds the list and total views of TransactionHistoryActivity into its fields, and routes the
 * back and filter/sort buttons to onBack and onFilter. Lookups fail fast if an id is missing from
 * the layout, and clicks go through a debouncing listener. unbind clears the fields and listeners
 * only once; a second call throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  private TransactionHistoryActivity target;

  private View backView;

  private View filterView;

  public TransactionHistoryActivity_ViewBinding(final TransactionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "method 'onFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's fields can still be cleared after this.target is
    // nulled to mark the binding as released.
    TransactionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvTotal = null;

    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
