/*
 * Connects EditProfileActivity's gender rows, text inputs and two buttons to the views found under
 * the given root, and can later disconnect them. The constructor looks up each view by id, writes
 * it into the activity's fields, and then attaches click listeners that forward to onBack and
 * onSave. It keeps those two clickable views so that unbind can remove their listeners. unbind
 * clears every field and listener and works only once.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EditProfileActivity target;

  private View viewBtnBack;

  private View viewTvSave;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.rlMale = Utils.findRequiredViewAsType(source, R.id.rl_male, "field 'rlMale'", RelativeLayout.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.rlFemale = Utils.findRequiredViewAsType(source, R.id.rl_female, "field 'rlFemale'", RelativeLayout.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap triggers
    // onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views that have
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMale = null;
    target.tvMale = null;
    target.rlFemale = null;
    target.tvFemale = null;
    target.etName = null;
    target.etBirthday = null;
    target.etPhone = null;
    target.etEmail = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
