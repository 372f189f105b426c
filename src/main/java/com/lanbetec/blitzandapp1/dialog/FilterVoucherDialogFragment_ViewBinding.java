/*
 * Connects FilterVoucherDialogFragment to its layout. The recycler and four radio buttons are
 * looked up by id with required-view checks, and two views get debounced click listeners. tv_apply
 * runs onApply and then onClose, while rl_main_layout runs onClose alone. unbind clears the
 * fragment's view fields and both listeners, and throws if called a second time.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FilterVoucherDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that to detect a second call.
   */
  private FilterVoucherDialogFragment target;

  /**
   * Held so unbind can detach its listener; the description string passed to findRequiredView
   * names both methods bound to tv_apply.
   */
  private View applyView;

  private View closeView;

  public FilterVoucherDialogFragment_ViewBinding(FilterVoucherDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rbDateAsc = Utils.findRequiredViewAsType(source, R.id.rb_date_asc, "field 'rbDateAsc'", RadioButton.class);
    target.rbDateDesc = Utils.findRequiredViewAsType(source, R.id.rb_date_desc, "field 'rbDateDesc'", RadioButton.class);
    target.rbAmountAsc = Utils.findRequiredViewAsType(source, R.id.rb_amount_asc, "field 'rbAmountAsc'", RadioButton.class);
    target.rbAmountDesc = Utils.findRequiredViewAsType(source, R.id.rb_amount_desc, "field 'rbAmountDesc'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApply' and method 'onClose'");
    applyView = view;
    // A tap on tv_apply runs onApply and then onClose, and both end by calling dismiss().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
        target.onClose();
      }
    });
    // The root layout acts as a close area.
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fragment's fields are reset.
    FilterVoucherDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.rbDateAsc = null;
    target.rbDateDesc = null;
    target.rbAmountAsc = null;
    target.rbAmountDesc = null;

    // Listeners are detached so the views no longer reach the fragment through the anonymous
    // listener classes.
    applyView.setOnClickListener(null);
    applyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
