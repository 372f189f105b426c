/*
 * Connects a SeatExceedDialogFragment to its layout by sending taps on the OK button to the
 * fragment's onClose. It keeps that button so that unbind can remove the listener again.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class SeatExceedDialogFragment_ViewBinding implements Unbinder {
  private SeatExceedDialogFragment target;

  private View viewOk;

  public SeatExceedDialogFragment_ViewBinding(final SeatExceedDialogFragment target, View source) {
    this.target = target;

    View view;
    // This call throws if the layout has no OK button, and the error message names onClose.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClose'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SeatExceedDialogFragment target = this.target;
    // This rejects a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
