/*
 * Static setters that write a BookingCache and a BookingPresenter5 into a ChooseSeatActivity; each
 * touches only its own field, so their order does not matter.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingPresenter5;
import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class ChooseSeatActivityInjector {
  public static void injectBookingSession(ChooseSeatActivity instance,
      BookingCache bookingSession) {
    instance.bookingSession = bookingSession;
  }

  public static void injectPresenter(
      ChooseSeatActivity instance, BookingPresenter5 presenter) {
    instance.seatPresenter = presenter;
  }
}
