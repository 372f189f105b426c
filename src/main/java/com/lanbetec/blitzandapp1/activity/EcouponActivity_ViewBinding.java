/*
 * Connects an EcouponActivity to its inflated layout. The constructor finds the coupon list, the
 * right-hand action icon and the total label by id and stores them in the activity's fields. It
 * also gives the action icon, back button and filter/sort label debounced click listeners that
 * call onAddCoupon, onBack and onFilter. Those three clicked views are kept in fields so that
 * unbind can detach their listeners afterwards.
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

public class EcouponActivity_ViewBinding implements Unbinder {
  private EcouponActivity target;

  private View viewBack;

  private View viewActionRight;

  private View viewFilterSort;

  public EcouponActivity_ViewBinding(final EcouponActivity target, View source) {
    this.target = target;

    View view;
    target.rvEcoupon = Utils.findRequiredViewAsType(source, R.id.rv_ecoupon, "field 'rvEcoupon'", RecyclerView.class);
    // The action icon is both a bound field and a click source, so it is looked up once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onAddCoupon'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCoupon();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "method 'onFilter'");
    viewFilterSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });
  }

  @Override
  public void unbind() {
    EcouponActivity target = this.target;
    // unbind works only once: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEcoupon = null;
    target.ivActionRight = null;
    target.tvTotal = null;

    // The anonymous listeners hold the activity through the captured final target, so detaching
    // them stops the views from keeping it reachable.
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFilterSort.setOnClickListener(null);
    viewFilterSort = null;
  }
}
