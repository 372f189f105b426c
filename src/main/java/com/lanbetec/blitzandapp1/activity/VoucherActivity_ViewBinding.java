/*
 * Binds the list, right action icon, total label and filter/sort label of VoucherActivity into its
 * fields, and routes three clicks. The filter label goes to onFilter, the back button to onBack,
 * and the view with id tvNew to onAdd. Required lookups fail fast when an id is missing, and
 * clicks pass through a debouncing listener. unbind clears everything only once; a second call
 * throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  private View filterView;

  private View backView;

  private View addView;

  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rvVoucher'", RecyclerView.class);
    target.ivActionRight = Utils.findRequiredViewAsType(source, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // tv_filter_sort is found once and serves both as the tvFilter field and as the filter click
    // target, whose listener is later cleared through filterView.
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "field 'tvFilter' and method 'onFilter'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter_sort, "field 'tvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNew, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable, so its four fields can be nulled after
    // this.target is cleared.
    VoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVoucher = null;
    target.ivActionRight = null;
    target.tvTotal = null;
    target.tvFilter = null;

    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
