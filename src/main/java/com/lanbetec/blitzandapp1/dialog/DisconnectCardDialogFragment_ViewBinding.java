/*
 * Binds DisconnectCardDialogFragment's two buttons to onCancel and onDisconnect. No fragment
 * fields are assigned, so unbind only clears target and removes the two listeners. A second unbind
 * throws.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class DisconnectCardDialogFragment_ViewBinding implements Unbinder {
  private DisconnectCardDialogFragment target;

  private View viewCancel;

  private View viewDisconnect;

  public DisconnectCardDialogFragment_ViewBinding(final DisconnectCardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The cancel and disconnect views are found by id and kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_disconnect, "method 'onDisconnect'");
    viewDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisconnect();
      }
    });
  }

  @Override
  public void unbind() {
    // target is the only state, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDisconnect.setOnClickListener(null);
    viewDisconnect = null;
  }
}
