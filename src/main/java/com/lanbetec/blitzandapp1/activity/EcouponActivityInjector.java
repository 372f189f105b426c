/*
 * Static setter that writes a CouponPresenter2 into an EcouponActivity's presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CouponPresenter2;

public final class EcouponActivityInjector {
  public static void injectPresenter(
      EcouponActivity instance, CouponPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
