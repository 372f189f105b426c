/*
 * Runs the password step of email login for an email handed over in the extras. Each change to the
 * password enables the login button when the field is not empty. A tap calls presenter.login with
 * the email, the password and two nulls. When the presenter reports onLoginSuccess, this screen
 * asks it to load the profile. onLoginComplete then ends the screen with RESULT_OK, which
 * LoginActivity treats as a finished login.
 */
package com.lanbetec.blitzandapp1.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.SignUpView;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter2;
import com.lanbetec.blitzandapp1.utils.Validators;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class LoginPasswordActivity extends BasePresenterActivity<LoginPresenter2> implements SignUpView {
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  @BindView(R.id.toggle_password)
  ImageView togglePassword;
  /**
   * Holds the email from the extras, or null when none were passed. It is sent unchanged to login
   * and to the reset-password screen.
   */
  private String emailText;
  @Inject
  LoginPresenter2 presenter;

  public static Intent newIntent(Context context, String text) {
    Bundle bundle = new Bundle();
    bundle.putString("text", text);
    Intent intent = new Intent(context, LoginPasswordActivity.class);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_login_password;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    // The presenter gets its view before any input can start a login.
    attachPresenter();
    StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
    StatusBarUtil.setLightMode(this);
    readIntentExtras();
    bindPasswordValidation();
  }

  private void readIntentExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      emailText = bundle.getString("text");
    }
  }

  private void bindPasswordValidation() {
    // No skip here: the initial emission of the empty field disables the button at once.
    addDisposable(
        RxTextView.textChanges(etPassword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(address -> onPasswordChanged()));
  }

  private void onPasswordChanged() {
    // Any non-empty text enables login; no format is checked here.
    boolean enabled = Validators.isNotEmpty(etPassword.getText());
    setLoginButtonEnabled(enabled);
  }

  @Override
  public void onLoginComplete() {
    dismissLoading();
    // RESULT_OK reaches request code 1 in LoginActivity, which then finishes as well.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  protected LoginPresenter2 createPresenter() {
    return presenter;
  }

  @Override
  public void onLoginSuccess() {
    // The screen stays open, with loading shown since the tap, until onLoginComplete.
    presenter.loadProfile();
  }

  public void attachPresenter() {
    presenter.setView(this);
  }

  private void setLoginButtonEnabled(boolean enabled) {
    int color = getResources().getColor(enabled ? R.color.red_harley : R.color.dark_inactive);
    tvLogin.setEnabled(enabled);
    tvLogin.setTextColor(color);
    tvLogin.setBackgroundResource(enabled ? R.drawable.btn_red : R.drawable.btn_gray);
  }

  @OnClick(R.id.btn_back)
  void onBtnBack() {
    onBackPressed();
  }

  @OnClick(R.id.tv_login)
  void onBtnLogin() {
    showLoading();
    // The last two arguments are null for a plain password login.
    presenter.login(emailText, etPassword.getText().toString(), null, null);
  }

  @OnClick({R.id.toggle_password})
  void onTogglePassword() {
    // The current transformation tells which state is shown, so no separate flag is kept.
    // SingleLineTransformationMethod shows the text while keeping it on one line.
    if (etPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
      etPassword.setTransformationMethod(new SingleLineTransformationMethod());
      togglePassword.setImageResource(R.drawable.ic_pw_shown);
    } else {
      etPassword.setTransformationMethod(new PasswordTransformationMethod());
      togglePassword.setImageResource(R.drawable.ic_pw_hidden);
    }
  }

  @OnClick(R.id.tv_forgot_password)
  void onForgotPassword() {
    // Started without a request code, so returning from the reset screen leaves this one as it
    // was.
    startActivity(ResetPasswordActivity.newIntent(this, emailText));
  }

  /**
   * Declared by the contract; no presenter calls it; a signed-up account goes on like a login.
   */
  @Override
  public void onSignUpSuccess() {
    onLoginSuccess();
  }

  /**
   * Declared by the contract; no presenter calls it.
   */
  @Override
  public void onSignUpError() {
    showError(getString(R.string.error), 0);
  }
}
