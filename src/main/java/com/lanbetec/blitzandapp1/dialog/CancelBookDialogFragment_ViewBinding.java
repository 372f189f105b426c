/*
 * Connects the cancel-booking dialog's btn_cancel to onCancel and btn_continue to onContinue
 * through debouncing listeners, which ignore clicks that follow too closely. Both views are
 * required, and the constructor throws if either is absent.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class CancelBookDialogFragment_ViewBinding implements Unbinder {
  private CancelBookDialogFragment target;

  private View viewCancel;

  private View viewContinue;

  public CancelBookDialogFragment_ViewBinding(final CancelBookDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinue'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, then detaches each click listener before dropping the view
    // references so the views no longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
