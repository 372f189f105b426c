/*
 * Connects a ShowQRDialogFragment to its layout. The constructor puts the QR image and number
 * views into the fragment's fields. It routes taps on both the main layout and the QR area to the
 * same onClose handler, so tapping anywhere closes the dialog. unbind clears both fields and both
 * listeners.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ShowQRDialogFragment_ViewBinding implements Unbinder {
  private ShowQRDialogFragment target;

  private View viewMainLayout;

  private View viewQr;

  public ShowQRDialogFragment_ViewBinding(final ShowQRDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type.
    target.ivImageQr = Utils.findRequiredViewAsType(source, R.id.iv_image_qr, "field 'ivImageQr'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // The QR area gets its own listener that also calls onClose, so a tap on the code closes the
    // dialog as well.
    view = Utils.findRequiredView(source, R.id.rl_qr, "method 'onClose'");
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    ShowQRDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the first one already set target to null.
    this.target = null;

    target.ivImageQr = null;
    target.tvNumber = null;

    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
  }
}
