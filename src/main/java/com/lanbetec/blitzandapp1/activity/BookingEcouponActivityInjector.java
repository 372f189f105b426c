/*
 * Gives a BookingEcouponActivity its BookingCache and BookingPresenter3 by writing its bookingData
 * and presenter fields directly. The two setters are independent of each other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter3;

public final class BookingEcouponActivityInjector {
    public static void injectComponent(BookingEcouponActivity activity, BookingCache bookingData) {
        activity.bookingData = bookingData;
    }

    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BookingEcouponActivity activity,
            BookingPresenter3 presenter) {
        activity.presenter = presenter;
    }
}
