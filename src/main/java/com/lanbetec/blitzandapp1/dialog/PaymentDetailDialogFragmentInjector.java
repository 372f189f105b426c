/*
 * Static helper that assigns the given BookingCache to a PaymentDetailDialogFragment's
 * bookingSession field.
 */
package com.lanbetec.blitzandapp1.dialog;

import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class PaymentDetailDialogFragmentInjector {
  public static void injectPresenter(PaymentDetailDialogFragment target,
      BookingCache bookingSession) {
    target.bookingSession = bookingSession;
  }
}
