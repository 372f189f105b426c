/*
 * Static setter that hands a BookingPresenter4 to a CSStoreActivity by writing its
 * paymentPresenter field directly.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingPresenter4;

public final class CSStoreActivityInjector {
  public static void injectPresenter(
      CSStoreActivity instance, BookingPresenter4 presenter) {
    instance.paymentPresenter = presenter;
  }
}
