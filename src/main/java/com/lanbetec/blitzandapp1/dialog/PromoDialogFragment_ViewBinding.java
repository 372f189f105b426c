/*
 * Connects PromoDialogFragment to its layout. It fills ivPromo and checkbox and makes iv_close
 * call onClose through a debouncing listener. unbind clears both fields, detaches that listener
 * and nulls target, which makes a repeated unbind throw.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class PromoDialogFragment_ViewBinding implements Unbinder {
  private PromoDialogFragment target;

  private View closeView;

  @UiThread
  public PromoDialogFragment_ViewBinding(final PromoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivPromo = Utils.findRequiredViewAsType(source, R.id.iv_promo, "field 'ivPromo'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Only iv_close is bound to a method here; the fragment sets the checkbox listener itself in
    // setupPromo.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromo = null;
    target.checkbox = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
