/*
 * Connects a PromoDialogFullFragment to its inflated layout. The constructor puts the promo image
 * view into the target's ivPromo field and routes clicks on the close and next views to onClose
 * and onNext. It keeps both clickable views so that unbind can detach their listeners and clear
 * the target's field.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class PromoDialogFullFragment_ViewBinding implements Unbinder {
  private PromoDialogFullFragment target;

  private View viewClose;

  private View viewNext;

  public PromoDialogFullFragment_ViewBinding(final PromoDialogFullFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.ivPromo = Utils.findRequiredViewAsType(source, R.id.iv_promo, "field 'ivPromo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    // The debouncing listener ignores a repeat tap in quick succession, so a double tap cannot run
    // onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    PromoDialogFullFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromo = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
