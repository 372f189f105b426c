/*
 * Static setters that assign a BookingCache to the bookingRepository field and a PaymentPresenter
 * to the presenter field of an OtherPaymentInfoActivity; the order between them does not matter.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PaymentPresenter;
import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class OtherPaymentInfoActivityInjector {
  public static void injectBookingRepository(OtherPaymentInfoActivity instance,
      BookingCache bookingRepository) {
    instance.bookingRepository = bookingRepository;
  }

  public static void injectPresenter(
      OtherPaymentInfoActivity instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
