/*
 * Static setter that writes a CouponPresenter into the presenter field of an
 * EcouponDetailActivity.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CouponPresenter;

public final class EcouponDetailActivityInjector {
  public static void injectPresenter(
      EcouponDetailActivity instance, CouponPresenter presenter) {
    instance.presenter = presenter;
  }
}
