/*
 * Connects ChangePasswordActivity to its inflated layout. The constructor looks up each required
 * view by id, stores the widgets in the activity's fields, and puts a debounced click listener on
 * the eye icons, Next, back and forgot-password views that forwards to the matching activity
 * method. The clickable views are also kept here so unbind can detach their listeners later.
 * unbind clears the activity's fields and these references, and it can succeed only once per
 * binding.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the activity's fields. It is set to null once unbinding has
   * happened, which is how a second call is detected.
   */
  private ChangePasswordActivity target;

  private View viewToggleCurrent;

  private View viewToggleNew;

  private View viewToggleConfirm;

  private View viewNext;

  private View viewBack;

  private View viewForgotPassword;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etCurrent = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrent'", EditText.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and kept in viewToggleCurrent for unbinding. The description string names both uses for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toggle_current, "field 'ivCurrent' and method 'onMaskingUpdate'");
    target.ivCurrent = Utils.castView(view, R.id.iv_toggle_current, "field 'ivCurrent'", ImageView.class);
    viewToggleCurrent = view;
    // All three eye icons pass the clicked view itself, which lets onMaskingUpdate choose the
    // field by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaskingUpdate(v);
      }
    });
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_new, "field 'ivNew' and method 'onMaskingUpdate'");
    target.ivNew = Utils.castView(view, R.id.iv_toggle_new, "field 'ivNew'", ImageView.class);
    viewToggleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaskingUpdate(v);
      }
    });
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_confirm, "field 'ivConfirm' and method 'onMaskingUpdate'");
    target.ivConfirm = Utils.castView(view, R.id.iv_toggle_confirm, "field 'ivConfirm'", ImageView.class);
    viewToggleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaskingUpdate(v);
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
    // Back and forgot-password are click targets only, with no field on the activity, so only the
    // listener's view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onResetPassword'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because by then the view references
    // below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its hold on the layout's widgets once the
    // bindings are released.
    target.etCurrent = null;
    target.ivCurrent = null;
    target.etNew = null;
    target.ivNew = null;
    target.etConfirm = null;
    target.ivConfirm = null;
    target.btNext = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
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
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
