/*
 * Binds FilterEcouponAvailableDialogFragment's seven view fields to the inflated layout, wires its
 * two clickable views, and reverses both in unbind. A single click on the apply view runs onApply
 * and then onClose. The root layout runs only onClose. unbind may be called once; a second call
 * throws.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FilterEcouponAvailableDialogFragment_ViewBinding implements Unbinder {
  private FilterEcouponAvailableDialogFragment target;

  /**
   * Held so unbind can remove its listener.
   */
  private View viewApply;

  private View viewMainLayout;

  public FilterEcouponAvailableDialogFragment_ViewBinding(
      final FilterEcouponAvailableDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type; the string names the
    // field in that message.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rbDateAsc = Utils.findRequiredViewAsType(source, R.id.rb_date_asc, "field 'rbDateAsc'", RadioButton.class);
    target.rbDateDesc = Utils.findRequiredViewAsType(source, R.id.rb_date_desc, "field 'rbDateDesc'", RadioButton.class);
    target.rbAmountAsc = Utils.findRequiredViewAsType(source, R.id.rb_amount_asc, "field 'rbAmountAsc'", RadioButton.class);
    target.rbAmountDesc = Utils.findRequiredViewAsType(source, R.id.rb_amount_desc, "field 'rbAmountDesc'", RadioButton.class);
    // The amount labels must exist in the layout even though the fragment hides them, since these
    // lookups are required.
    target.tvAmountAsc = Utils.findRequiredViewAsType(source, R.id.tv_amount_asc, "field 'tvAmountAsc'", TextView.class);
    target.tvAmountDsc = Utils.findRequiredViewAsType(source, R.id.tv_amount_dsc, "field 'tvAmountDsc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApply' and method 'onClose'");
    viewApply = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // the pair twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onApply runs first so the owner gets the filter before onClose runs. Both methods end by
        // calling dismiss().
        target.onApply();
        target.onClose();
      }
    });
    // Tapping the root layout only closes the dialog, leaving the model unchanged.
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    FilterEcouponAvailableDialogFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding views from the destroyed layout.
    target.rvFilter = null;
    target.rbDateAsc = null;
    target.rbDateDesc = null;
    target.rbAmountAsc = null;
    target.rbAmountDesc = null;
    target.tvAmountAsc = null;
    target.tvAmountDsc = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
