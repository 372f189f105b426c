/*
 * Connects LoginPasswordActivity's etPassword, tvLogin and togglePassword to the layout. It also
 * wires debouncing clicks to onBtnLogin, onTogglePassword, onBtnBack and onForgotPassword. Each
 * click target is stored in a field so unbind can detach its listener, and unbind clears every
 * reference the constructor set.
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

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private LoginPasswordActivity target;
  private View viewTvLogin;
  private View viewTogglePassword;
  private View viewBtnBack;
  private View viewTvForgotPassword;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity loginPasswordActivity, View view) {
    this.target = loginPasswordActivity;
    // A required lookup fails with the quoted description when the id is missing from the layout.
    loginPasswordActivity.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
    View loginView = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onBtnLogin'");
    loginPasswordActivity.tvLogin = Utils.castView(loginView, R.id.tv_login, "field 'tvLogin'", TextView.class);
    this.viewTvLogin = loginView;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginPasswordActivity.onBtnLogin();
      }
    });
    // toggle_password is both a field and a click target, so the found view is cast once and
    // reused.
    View togglePassword = Utils.findRequiredView(view, R.id.toggle_password, "field 'togglePassword' and method 'onTogglePassword'");
    loginPasswordActivity.togglePassword = Utils.castView(togglePassword, R.id.toggle_password, "field 'togglePassword'", ImageView.class);
    this.viewTogglePassword = togglePassword;
    // Debouncing drops a repeat click that arrives before the first is handled, so one tap flips
    // the visibility only once.
    togglePassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginPasswordActivity.onTogglePassword();
      }
    });
    View btnBack = Utils.findRequiredView(view, R.id.btn_back, "method 'onBtnBack'");
    this.viewBtnBack = btnBack;
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginPasswordActivity.onBtnBack();
      }
    });
    // tv_forgot_password has no field; the view is kept only so unbind can detach its listener.
    View tvForgotPassword = Utils.findRequiredView(view, R.id.tv_forgot_password, "method 'onForgotPassword'");
    this.viewTvForgotPassword = tvForgotPassword;
    tvForgotPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginPasswordActivity.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginPasswordActivity loginPasswordActivity = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (loginPasswordActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      loginPasswordActivity.etPassword = null;
      loginPasswordActivity.tvLogin = null;
      loginPasswordActivity.togglePassword = null;
      // Each listener captures the activity, so removing it drops that reference from the views.
      this.viewTvLogin.setOnClickListener(null);
      this.viewTvLogin = null;
      this.viewTogglePassword.setOnClickListener(null);
      this.viewTogglePassword = null;
      this.viewBtnBack.setOnClickListener(null);
      this.viewBtnBack = null;
      this.viewTvForgotPassword.setOnClickListener(null);
      this.viewTvForgotPassword = null;
    }
  }
}
