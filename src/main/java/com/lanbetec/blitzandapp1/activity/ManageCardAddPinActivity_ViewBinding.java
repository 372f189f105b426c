/*
 * Connects ManageCardAddPinActivity's two PIN fields, their eye icons and the Next button to the
 * layout. It forwards taps on the icons, Next and the back button to onToggleNew, onToggleConfirm,
 * onNext and onBack. Each required lookup throws when its id is missing, and castView throws when
 * the view is not the declared widget type, so layout mismatches fail while binding. The four
 * clickable views are kept here so unbind can strip their listeners after clearing the activity's
 * fields; calling unbind twice throws.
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

public class ManageCardAddPinActivity_ViewBinding implements Unbinder {
  private ManageCardAddPinActivity target;

  private View viewNext;

  private View viewBack;

  private View viewToggleConfirm;

  private View viewToggleNew;

  public ManageCardAddPinActivity_ViewBinding(final ManageCardAddPinActivity target, View source) {
    this.target = target;

    View view;
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    // Each icon view is looked up once and used twice, as the ivNew field and as the click target,
    // which is why the untyped view is also kept in viewToggleNew.
    view = Utils.findRequiredView(source, R.id.iv_toggle_new, "field 'ivNew' and method 'onToggleNew'");
    target.ivNew = Utils.castView(view, R.id.iv_toggle_new, "field 'ivNew'", ImageView.class);
    viewToggleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleNew();
      }
    });
    target.etConfirmPin = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirmPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_confirm, "field 'ivToggle' and method 'onToggleConfirm'");
    target.ivToggle = Utils.castView(view, R.id.iv_toggle_confirm, "field 'ivToggle'", ImageView.class);
    viewToggleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    // btn_back has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardAddPinActivity target = this.target;
    // The target is nulled first, so a repeat call fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.ivNew = null;
    target.etConfirmPin = null;
    target.ivToggle = null;
    target.btNext = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    viewToggleNew.setOnClickListener(null);
    viewToggleNew = null;
    viewToggleConfirm.setOnClickListener(null);
    viewToggleConfirm = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
