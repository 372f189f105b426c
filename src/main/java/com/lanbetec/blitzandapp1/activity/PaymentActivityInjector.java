/*
 * Static setters that assign a BookingCache and a PaymentPresenter2 to fields of a
 * PaymentActivity; each call writes only its own field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PaymentPresenter2;
import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class PaymentActivityInjector {
  public static void injectBookingStore(PaymentActivity instance,
      BookingCache bookingStore) {
    instance.bookingStore = bookingStore;
  }

  public static void injectPresenter(
      PaymentActivity instance, PaymentPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
