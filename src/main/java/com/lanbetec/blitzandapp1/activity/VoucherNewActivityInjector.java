/*
 * Static setter that writes a LoginPresenter4 into a VoucherNewActivity's presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.LoginPresenter4;

public final class VoucherNewActivityInjector {
  public static void injectPresenter(
      VoucherNewActivity instance, LoginPresenter4 presenter) {
    instance.presenter = presenter;
  }
}
