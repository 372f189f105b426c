/*
 * Connects the bank selector's layout: rv_selector is assigned to the fragment's rvSelector field,
 * and a debounced click on rl_main_layout calls onClose.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class BankSelectorDialogFragment_ViewBinding implements Unbinder {
  private BankSelectorDialogFragment target;

  private View viewMainLayout;

  public BankSelectorDialogFragment_ViewBinding(final BankSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a RecyclerView.
    target.rvSelector = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'rvSelector'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its field can still be cleared after this.target is nulled;
    // a second unbind throws instead.
    BankSelectorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelector = null;

    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
