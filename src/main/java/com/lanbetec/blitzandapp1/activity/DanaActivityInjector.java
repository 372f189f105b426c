/*
 * Static setters that assign a BookingCache and a BookingPollingDelayedPresenter to fields of the
 * target activity; each call writes only its own field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingPollingDelayedPresenter;
import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class DanaActivityInjector {
  public static void injectBookingStore(DanaActivity instance,
      BookingCache bookingStore) {
    instance.bookingStore = bookingStore;
  }

  public static void injectPresenter(
      DanaActivity instance, BookingPollingDelayedPresenter presenter) {
    instance.presenter = presenter;
  }
}
