/*
 * Connects a CreatePasswordActivity to its layout. The new-password and confirmation fields, their
 * toggle icons and the next button are assigned to activity fields. Both toggles share
 * onMaskingUpdate, which tells them apart by view id; next and back call their own handlers.
 * unbind clears the fields, then detaches the four listeners kept here.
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

/**
 * Binds the password form's fields and its toggle, next and back clicks; unbind() undoes both.
 */
public class CreatePasswordActivity_ViewBinding implements Unbinder {
  private CreatePasswordActivity target;

  private View viewToggleNew;

  private View viewToggleConfirm;

  private View viewNext;

  private View viewBack;

  public CreatePasswordActivity_ViewBinding(final CreatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The id et_new_password fills etPassword, the field that updateNextButtonState validates and
    // onNext stores.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etPassword'", EditText.class);
    // iv_toggle_new is both a field and a click target, so it is looked up once and cast
    // separately. A missing or wrong-typed view throws.
    view = Utils.findRequiredView(source, R.id.iv_toggle_new, "field 'ivPassword' and method 'onMaskingUpdate'");
    target.ivPassword = Utils.castView(view, R.id.iv_toggle_new, "field 'ivPassword'", ImageView.class);
    viewToggleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onMaskingUpdate can switch on its id and toggle
        // the password field.
        target.onMaskingUpdate(v);
      }
    });
    // et_confirm_password fills etConfirm, which updateNextButtonState compares with etPassword
    // for an exact match.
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
        // onNext saves the password and starts the PIN step; it does not recheck the fields.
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
  }

  @Override
  public void unbind() {
    CreatePasswordActivity target = this.target;
    // A null target means the binding is already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivPassword = null;
    target.etConfirm = null;
    target.ivConfirm = null;
    target.btNext = null;

    // The anonymous listeners hold the activity. Removing them keeps a click after unbind from
    // reaching it.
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
