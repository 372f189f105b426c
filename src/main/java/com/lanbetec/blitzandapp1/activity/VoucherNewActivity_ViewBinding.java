/*
 * Connects the views of a VoucherNewActivity to its fields and click methods, and disconnects them
 * later. The constructor stores six views in the activity's fields. It also sets debounced click
 * listeners on five views: iv_toggle_pin calls onMaskingUpdate, bt_next calls onNext,
 * iv_action_right and btn_back both call onClose, and iv_barcode calls onBarcode. Each clickable
 * view is kept in its own field so that unbind can detach its listener. unbind nulls every field
 * and listener, and a second call throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class VoucherNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker for a binding that is already cleared.
   */
  private VoucherNewActivity target;

  private View viewIvTogglePin;

  private View viewBtNext;

  private View viewIvActionRight;

  private View viewBtnBack;

  private View viewIvBarcode;

  public VoucherNewActivity_ViewBinding(final VoucherNewActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    // A view that is both a field and a click target is found once, then cast to its type with
    // castView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_toggle_pin, "field 'ivTogglePin' and method 'onMaskingUpdate'");
    target.ivTogglePin = Utils.castView(view, R.id.iv_toggle_pin, "field 'ivTogglePin'", ImageView.class);
    viewIvTogglePin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskingUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onClose'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewIvActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Shares onClose with the right-hand icon, so either control ends the activity with the same
    // cancel result.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClose'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // The scan icon is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_barcode, "method 'onBarcode'");
    viewIvBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarcode();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.etCode = null;
    target.etPin = null;
    target.ivTogglePin = null;
    target.btNext = null;
    target.ivActionRight = null;
    target.btnBack = null;

    // Each kept view loses its listener, so none of the anonymous listeners still reaches the
    // activity.
    viewIvTogglePin.setOnClickListener(null);
    viewIvTogglePin = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewIvActionRight.setOnClickListener(null);
    viewIvActionRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvBarcode.setOnClickListener(null);
    viewIvBarcode = null;
  }
}
