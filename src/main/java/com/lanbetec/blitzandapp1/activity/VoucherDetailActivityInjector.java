package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.VoucherDetailPresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class VoucherDetailActivityInjector {
  public static void injectPresenter(
      VoucherDetailActivity instance, VoucherDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
