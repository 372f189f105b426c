/*
 * Static setter that gives an EcouponNewActivity its PhoneVerifyPresenter by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PhoneVerifyPresenter;

public final class EcouponNewActivityInjector {
  public static void injectPresenter(
      EcouponNewActivity instance, PhoneVerifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
