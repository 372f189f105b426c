/*
 * Binds InfoDialogFragment's bt_ok to onClose with a debounced listener and detaches it again on
 * unbind. bt_ok is looked up with findRequiredView, so a layout without it fails at bind time.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class InfoDialogFragment_ViewBinding implements Unbinder {
  private InfoDialogFragment target;

  private View okView;

  public InfoDialogFragment_ViewBinding(final InfoDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClose'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because the target field doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
