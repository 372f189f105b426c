/*
 * Gives a BookingCGVPointActivity its BookingCache and BookingPresenter2 by writing its
 * bookingModel and presenter fields directly. The two setters are independent of each other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter2;

public final class BookingCGVPointActivityInjector {
    public static void injectComponent(BookingCGVPointActivity activity, BookingCache bookingModel) {
        activity.bookingModel = bookingModel;
    }

    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BookingCGVPointActivity activity,
            BookingPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
