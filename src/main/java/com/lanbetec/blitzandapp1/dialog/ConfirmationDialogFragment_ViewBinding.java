/*
 * Binds ConfirmationDialogFragment to its layout. It fills the two TextView fields and the two
 * Button fields, and hooks the buttons to onClose and onAction. unbind nulls all four fields and
 * detaches both listeners. A second call throws.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationDialogFragment target;

  private View viewCancel;

  private View viewPositive;

  public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The same view serves as both a field and a click target. It is found once and then cast to
    // Button, and the uncast view is kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClose'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_positive, "field 'btPositive' and method 'onAction'");
    target.btPositive = Utils.castView(view, R.id.bt_positive, "field 'btPositive'", Button.class);
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fragment's fields can still be nulled after this.target is
    // cleared.
    ConfirmationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.btCancel = null;
    target.btPositive = null;

    // Listeners are detached here, and the views themselves are then released.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
