/*
 * Gives a BaseWebViewActivity its BookingCache and BookingPollingPresenter by assigning its
 * dataManager and bookingPresenter fields directly, so both fields must stay visible to this
 * package.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPollingPresenter;

public final class BaseWebViewActivityInjector {
    public static void injectComponent(BaseWebViewActivity activity, BookingCache dataManager) {
        activity.dataManager = dataManager;
    }

    public static void injectPresenter(BaseWebViewActivity activity,
            BookingPollingPresenter presenter) {
        activity.bookingPresenter = presenter;
    }
}
