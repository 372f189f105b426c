/*
 * Binds the card carousel, history list and total text of MyCGVPayActivity by id. It wires
 * tv_filter_sort to onFilter and btn_back to onBack through debouncing click listeners. The two
 * clickable views have no fields in the activity and are held here only so unbind can detach their
 * listeners. unbind clears the activity's three fields and throws if called twice.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

public class MyCGVPayActivity_ViewBinding implements Unbinder {
  private MyCGVPayActivity target;

  private View viewTvFilterSort;
  private View viewBtnBack;

  public MyCGVPayActivity_ViewBinding(final MyCGVPayActivity target, View source) {
    this.target = target;

    View view;
    // rv_card must be a MultiSnapRecyclerView in the layout, or the typed lookup fails.
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", MultiSnapRecyclerView.class);
    target.rvPayHistory = Utils.findRequiredViewAsType(source, R.id.rv_pay_history, "field 'rvPayHistory'", RecyclerView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);

    // Only the listener is needed here, so the view is looked up untyped and not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "method 'onFilter'");
    viewTvFilterSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFilter();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack();
      }
    });
  }


  @Override public void unbind() {
    MyCGVPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind is rejected by the check above.
    this.target = null;

    target.rvCard = null;
    target.rvPayHistory = null;
    target.tvPay = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    viewTvFilterSort.setOnClickListener(null);
    viewTvFilterSort = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
