/*
 * Connects LoginActivity's fields and click handlers to the inflated layout and undoes the
 * connection on unbind. The constructor finds each required view by id and assigns etEmail,
 * tvLogin and lbFacebook. It also installs debouncing click listeners that call onBtnLogin,
 * onBtnBack, onBtnRegister, onGoogle and onFacebook. Each clickable view is kept in a field, so
 * unbind can remove its listener.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.facebook.login.widget.LoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private LoginActivity target;
  private View viewTvLogin;
  private View viewBtnBack;
  private View viewTvRegisterNow;
  private View viewTvGoogle;
  private View viewTvFacebook;

  public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
    this.target = loginActivity;
    // A required lookup fails with the quoted description when the id is missing from the layout,
    // so the layout and these fields must stay in step.
    loginActivity.etEmail = Utils.findRequiredViewAsType(view, R.id.et_email, "field 'etEmail'", EditText.class);
    // tv_login is both a field and a click target, so it is found once and then cast.
    View loginView = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onBtnLogin'");
    loginActivity.tvLogin = Utils.castView(loginView, R.id.tv_login, "field 'tvLogin'", TextView.class);
    this.viewTvLogin = loginView;
    // Debouncing drops a repeated click that arrives before the first is handled, so one quick
    // double tap does not start two logins.
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginActivity.onBtnLogin();
      }
    });
    loginActivity.lbFacebook = Utils.findRequiredViewAsType(view, R.id.lb_fb, "field 'lbFacebook'", LoginButton.class);
    // btn_back has no field in the activity; the view is kept only so unbind can detach its
    // listener.
    View btnBack = Utils.findRequiredView(view, R.id.btn_back, "method 'onBtnBack'");
    this.viewBtnBack = btnBack;
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginActivity.onBtnBack();
      }
    });
    View tvRegisterNow = Utils.findRequiredView(view, R.id.tv_register_now, "method 'onBtnRegister'");
    this.viewTvRegisterNow = tvRegisterNow;
    tvRegisterNow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginActivity.onBtnRegister();
      }
    });
    View tvGoogle = Utils.findRequiredView(view, R.id.tv_google, "method 'onGoogle'");
    this.viewTvGoogle = tvGoogle;
    tvGoogle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginActivity.onGoogle();
      }
    });
    View tvFacebook = Utils.findRequiredView(view, R.id.tv_facebook, "method 'onFacebook'");
    this.viewTvFacebook = tvFacebook;
    tvFacebook.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginActivity.onFacebook();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity loginActivity = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (loginActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      loginActivity.etEmail = null;
      loginActivity.tvLogin = null;
      loginActivity.lbFacebook = null;
      // Each listener captures the activity, so removing it drops that reference from the views.
      this.viewTvLogin.setOnClickListener(null);
      this.viewTvLogin = null;
      this.viewBtnBack.setOnClickListener(null);
      this.viewBtnBack = null;
      this.viewTvRegisterNow.setOnClickListener(null);
      this.viewTvRegisterNow = null;
      this.viewTvGoogle.setOnClickListener(null);
      this.viewTvGoogle = null;
      this.viewTvFacebook.setOnClickListener(null);
      this.viewTvFacebook = null;
    }
  }
}
