/*
 * Static setter that gives a VoucherDetailActivity its VoucherPresenter2 by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.VoucherPresenter2;

public final class VoucherDetailActivityInjector {
  public static void injectPresenter(
      VoucherDetailActivity instance, VoucherPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
