/*
 * Static setter that places a PasswordPresenter into a ChangePasswordActivity's presenter field,
 * replacing whatever it held.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PasswordPresenter;

public final class ChangePasswordActivityInjector {
  public static void injectPresenter(
      ChangePasswordActivity instance, PasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
