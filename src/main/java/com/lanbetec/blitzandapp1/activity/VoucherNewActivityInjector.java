package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.VoucherNewPresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class VoucherNewActivityInjector {
  public static void injectPresenter(
      VoucherNewActivity instance, VoucherNewPresenter presenter) {
    instance.presenter = presenter;
  }
}
