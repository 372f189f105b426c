/*
 * Binds the deactivated-card dialog's bt_ok view to onClose through a debouncing click listener,
 * and the constructor throws if the layout has no bt_ok. unbind removes that listener and clears
 * both references, throwing if it is called twice.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class CardDeactivatedDialogFragment_ViewBinding implements Unbinder {
  private CardDeactivatedDialogFragment target;

  private View viewOk;

  public CardDeactivatedDialogFragment_ViewBinding(final CardDeactivatedDialogFragment target,
      View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
