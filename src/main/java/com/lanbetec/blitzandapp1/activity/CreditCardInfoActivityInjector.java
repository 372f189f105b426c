/*
 * Static setters that assign a BookingCache and a BookingPresenter to fields of a
 * CreditCardInfoActivity; the two are independent and can be called in either order.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingPresenter;
import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class CreditCardInfoActivityInjector {
  public static void injectBookingStore(CreditCardInfoActivity instance,
      BookingCache bookingStore) {
    instance.bookingStore = bookingStore;
  }

  public static void injectPresenter(
      CreditCardInfoActivity instance, BookingPresenter presenter) {
    instance.presenter = presenter;
  }
}
