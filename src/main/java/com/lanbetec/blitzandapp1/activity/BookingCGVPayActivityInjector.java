/*
 * Gives a BookingCGVPayActivity its BookingCache and CardPaymentPresenter by writing its
 * bookingModel and presenter fields directly. The two setters are independent of each other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.CardPaymentPresenter;

public final class BookingCGVPayActivityInjector {
    public static void injectComponent(BookingCGVPayActivity activity, BookingCache bookingModel) {
        activity.bookingModel = bookingModel;
    }

    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BookingCGVPayActivity activity, CardPaymentPresenter presenter) {
        activity.presenter = presenter;
    }
}
