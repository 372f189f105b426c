/*
 * Binds the PIN screen's views to the activity. The PIN field, the visibility toggle and the
 * deactivate button become fields of the activity, while the toggle, the deactivate button and
 * back get debounced click listeners that call their handlers. unbind reverses this once, clearing
 * the fields and the listeners.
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

public class ReportCardPINActivity_ViewBinding implements Unbinder {
  private ReportCardPINActivity target;

  private View toggleView;

  private View deactivateView;

  private View backView;

  public ReportCardPINActivity_ViewBinding(final ReportCardPINActivity target, View source) {
    this.target = target;

    View view;
    // The PIN field has no click handler, so it is only found and cast.
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_current, "field 'ivCurrent' and method 'onToggleNew'");
    target.ivCurrent = Utils.castView(view, R.id.iv_toggle_current, "field 'ivCurrent'", ImageView.class);
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_deactivate_card, "field 'btNext' and method 'onDeactivateCard'");
    target.btNext = Utils.castView(view, R.id.bt_deactivate_card, "field 'btNext'", Button.class);
    deactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeactivateCard();
      }
    });
    // Back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ReportCardPINActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.ivCurrent = null;
    target.btNext = null;

    // Listeners hold the activity, so each one is detached before its view reference is dropped.
    toggleView.setOnClickListener(null);
    toggleView = null;
    deactivateView.setOnClickListener(null);
    deactivateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
