/*
 * Binds FilterCGVPayFragment to its layout. It fills the RecyclerView and the four sort
 * RadioButtons, and wires tv_apply to onApply and the main layout to onClose. unbind nulls those
 * five fields and detaches both click listeners. A second call throws.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FilterCGVPayFragment_ViewBinding implements Unbinder {
  private FilterCGVPayFragment target;

  private View viewMainLayout;

  private View viewApply;

  public FilterCGVPayFragment_ViewBinding(final FilterCGVPayFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or has the wrong
    // type.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rbDateAsc = Utils.findRequiredViewAsType(source, R.id.rb_date_asc, "field 'rbDateAsc'", RadioButton.class);
    target.rbDateDesc = Utils.findRequiredViewAsType(source, R.id.rb_date_desc, "field 'rbDateDesc'", RadioButton.class);
    target.rbAmountAsc = Utils.findRequiredViewAsType(source, R.id.rb_amount_asc, "field 'rbAmountAsc'", RadioButton.class);
    target.rbAmountDesc = Utils.findRequiredViewAsType(source, R.id.rb_amount_desc, "field 'rbAmountDesc'", RadioButton.class);
    // The apply view is not a fragment field. It is kept here only so its listener can be removed
    // on unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApply'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApply();
      }
    });
    // A tap on the main layout closes the dialog.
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
    FilterCGVPayFragment target = this.target;
    // target marks whether the bindings are still live, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.rbDateAsc = null;
    target.rbDateDesc = null;
    target.rbAmountAsc = null;
    target.rbAmountDesc = null;

    // Both click listeners are removed before the view references are dropped.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
