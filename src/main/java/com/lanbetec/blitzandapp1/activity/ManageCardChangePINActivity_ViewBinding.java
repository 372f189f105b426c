/*
 * Connects ManageCardChangePINActivity's current, new and confirm PIN fields, their three eye
 * icons, the info text and the Next view to the layout. It forwards taps on the icons, Next, back
 * and the forgot-PIN link to the matching activity methods. Lookups throw with the quoted
 * description when an id is missing, and castView throws when a view is not of the requested type.
 * Six clickable views are kept in private fields because unbind must detach their listeners after
 * it has nulled the activity's fields. A second unbind call throws since the target is already
 * gone.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ManageCardChangePINActivity_ViewBinding implements Unbinder {
  private ManageCardChangePINActivity target;

  private View viewNext;

  private View viewBack;

  private View viewToggleCurrent;

  private View viewToggleNew;

  private View viewToggleConfirm;

  private View viewForgotPin;

  /**
   * Each icon's view is fetched once, cast into its activity field and then reused as the click
   * target, so one lookup serves both roles.
   */
  public ManageCardChangePINActivity_ViewBinding(final ManageCardChangePINActivity target,
      View source) {
    this.target = target;

    View view;
    target.etCurrentPin = Utils.findRequiredViewAsType(source, R.id.et_current_pin, "field 'etCurrentPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_current, "field 'ivCurrent' and method 'onToggleCurrent'");
    target.ivCurrent = Utils.castView(view, R.id.iv_toggle_current, "field 'ivCurrent'", ImageView.class);
    viewToggleCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleCurrent();
      }
    });
    target.etNewPin = Utils.findRequiredViewAsType(source, R.id.et_new_pin, "field 'etNewPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_new, "field 'ivNew' and method 'onToggleNew'");
    target.ivNew = Utils.castView(view, R.id.iv_toggle_new, "field 'ivNew'", ImageView.class);
    viewToggleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleNew();
      }
    });
    target.etConfirmPin = Utils.findRequiredViewAsType(source, R.id.et_confirm_pin, "field 'etConfirmPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_confirm, "field 'ivToggle' and method 'onToggleConfirm'");
    target.ivToggle = Utils.castView(view, R.id.iv_toggle_confirm, "field 'ivToggle'", ImageView.class);
    viewToggleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleConfirm();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    // btNext is declared as a TextView in the activity, so the cast checks only for TextView; a
    // Button in the layout also passes because Button extends TextView.
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // tv_forgot_pin and btn_back have no activity fields and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.tv_forgot_pin, "method 'onForgotPIN'");
    viewForgotPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPIN();
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardChangePINActivity target = this.target;
    // The target is nulled right after this check, which is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPin = null;
    target.ivCurrent = null;
    target.etNewPin = null;
    target.ivNew = null;
    target.etConfirmPin = null;
    target.ivToggle = null;
    target.tvInfo = null;
    target.btNext = null;

    // The listeners are removed so these views no longer call back into the released activity.
    viewToggleCurrent.setOnClickListener(null);
    viewToggleCurrent = null;
    viewToggleNew.setOnClickListener(null);
    viewToggleNew = null;
    viewToggleConfirm.setOnClickListener(null);
    viewToggleConfirm = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForgotPin.setOnClickListener(null);
    viewForgotPin = null;
  }
}
