/*
 * Static helper that assigns the given BookingCache to a SeatPreviewDialogFragment's
 * bookingSession field.
 */
package com.lanbetec.blitzandapp1.dialog;

import com.lanbetec.blitzandapp1.booking.BookingCache;

public final class SeatPreviewDialogFragmentInjector {
  public static void injectPresenter(SeatPreviewDialogFragment target,
      BookingCache bookingSession) {
    target.bookingSession = bookingSession;
  }
}
