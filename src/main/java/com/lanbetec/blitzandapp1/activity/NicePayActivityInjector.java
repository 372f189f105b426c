/*
 * Static setters that assign a BookingCache to the paymentData field and a BookingPollingPresenter
 * to the presenter field of the target activity, independently of each other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingPollingPresenter;
import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class NicePayActivityInjector {
  public static void injectPaymentData(NicePayActivity instance,
      BookingCache paymentData) {
    instance.paymentData = paymentData;
  }

  public static void injectPresenter(
      NicePayActivity instance, BookingPollingPresenter presenter) {
    instance.presenter = presenter;
  }
}
