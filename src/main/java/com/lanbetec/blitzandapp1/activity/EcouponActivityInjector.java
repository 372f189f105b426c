package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.EcouponPresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class EcouponActivityInjector {
  public static void injectPresenter(
      EcouponActivity instance, EcouponPresenter presenter) {
    instance.presenter = presenter;
  }
}
