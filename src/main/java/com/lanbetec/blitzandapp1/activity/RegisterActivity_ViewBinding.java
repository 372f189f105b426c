/*
 * Wires RegisterActivity's layout to its fields and click handlers. The constructor looks up each
 * view by id in the given root, casts it into the activity's matching field, and attaches a click
 * listener to the nine views that have handlers. Those nine views are also kept here so unbind can
 * later detach their listeners and drop every reference.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CustomSpinner;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also records whether the bindings are still live.
   */
  private RegisterActivity target;

  /**
   * This field and the view fields below are kept only so unbind can remove their click listeners.
   */
  private View additionalView;

  private View femaleView;

  private View cinemaView;

  private View maleView;

  private View tncView;

  private View birthdateView;

  private View cityView;

  private View registerView;

  private View backView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws with this description in the message if the id is
    // absent, so layout ids and activity members must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_additional, "field 'tvAdditional' and method 'onAdditional'");
    target.tvAdditional = Utils.castView(view, R.id.tv_additional, "field 'tvAdditional'", TextView.class);
    additionalView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // finished the current one, so a fast double tap runs onAdditional once and does not flip the
    // section back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditional();
      }
    });
    target.rlAdditional = Utils.findRequiredViewAsType(source, R.id.rl_additional, "field 'rlAdditional'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_male, "field 'rlMale' and method 'onMale'");
    target.rlMale = Utils.castView(view, R.id.rl_male, "field 'rlMale'", RelativeLayout.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMale();
      }
    });
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_female, "field 'rlFemale' and method 'onFemale'");
    target.rlFemale = Utils.castView(view, R.id.rl_female, "field 'rlFemale'", RelativeLayout.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemale();
      }
    });
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tnc, "field 'tvTnc' and method 'onTnc'");
    target.tvTnc = Utils.castView(view, R.id.tv_tnc, "field 'tvTnc'", TextView.class);
    tncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTnc();
      }
    });
    // The birth date field gets a click handler, so tapping it opens the picker.
    view = Utils.findRequiredView(source, R.id.et_birthdate, "field 'etBirthdate' and method 'onBirthday'");
    target.etBirthdate = Utils.castView(view, R.id.et_birthdate, "field 'etBirthdate'", EditText.class);
    birthdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthday();
      }
    });
    // The spinners get no listener here; the activity opens them from the city and cinema text
    // fields.
    target.csCity = Utils.findRequiredViewAsType(source, R.id.cs_city, "field 'csCity'", CustomSpinner.class);
    target.csCinema = Utils.findRequiredViewAsType(source, R.id.cs_cinema, "field 'csCinema'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onCity'");
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", EditText.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cinema, "field 'etCinema' and method 'onCinema'");
    target.etCinema = Utils.castView(view, R.id.et_cinema, "field 'etCinema'", EditText.class);
    cinemaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCinema();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onRegister'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCgvNumber = Utils.findRequiredViewAsType(source, R.id.et_cgv_number, "field 'etCgvNumber'", EditText.class);
    // The back button has no field in the activity, only a handler, so its view is held solely in
    // backView.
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
    RegisterActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no view references.
    target.tvAdditional = null;
    target.rlAdditional = null;
    target.rlMale = null;
    target.tvMale = null;
    target.rlFemale = null;
    target.tvFemale = null;
    target.tvTnc = null;
    target.etBirthdate = null;
    target.csCity = null;
    target.csCinema = null;
    target.etCity = null;
    target.etCinema = null;
    target.etEmail = null;
    target.etPhone = null;
    target.btRegister = null;
    target.etName = null;
    target.etAddress = null;
    target.etCgvNumber = null;

    // Each listener holds the activity, so the listener is removed from its view before the view
    // reference is dropped.
    additionalView.setOnClickListener(null);
    additionalView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    tncView.setOnClickListener(null);
    tncView = null;
    birthdateView.setOnClickListener(null);
    birthdateView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    cinemaView.setOnClickListener(null);
    cinemaView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
