/*
 * Connects a ReportCardDialogFragment to its layout by sending taps on the cancel and deactivate
 * buttons to the fragment's onCancel and onDeactivate. It keeps a reference to both buttons so
 * that unbind can remove their listeners. No view fields are assigned on the target, so unbinding
 * only clears listeners.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ReportCardDialogFragment_ViewBinding implements Unbinder {
  private ReportCardDialogFragment target;

  private View viewCancel;

  private View viewDeactivate;

  public ReportCardDialogFragment_ViewBinding(final ReportCardDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted method name appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Quick repeat taps are dropped by the debouncing listener, which guards against
        // deactivating twice.
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_deactivate, "method 'onDeactivate'");
    viewDeactivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeactivate();
      }
    });
  }

  @Override
  public void unbind() {
    ReportCardDialogFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDeactivate.setOnClickListener(null);
    viewDeactivate = null;
  }
}
