/*
 * Wires the btn_action view's click to the fragment's onAction, and removes that listener on
 * unbind. No fields of the fragment are assigned, so unbind only has to drop target and the
 * listener.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ConfirmUpdateDialogFragment_ViewBinding implements Unbinder {
  private ConfirmUpdateDialogFragment target;

  private View viewAction;

  public ConfirmUpdateDialogFragment_ViewBinding(final ConfirmUpdateDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onAction'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
