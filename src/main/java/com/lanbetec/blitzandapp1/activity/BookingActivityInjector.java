/*
 * Fills four fields of a BookingActivity by direct assignment: the BookingCache goes into
 * bookingNavigator, the DispatchingAndroidInjector into androidInjector, the CinemaPresenter2 into
 * bookingPresenter and the SettingsManager into settingsManager. Each setter writes one field and
 * reads nothing, so their order does not matter, but every field must stay reachable from this
 * package.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.CinemaPresenter2;

import dagger.android.DispatchingAndroidInjector;

public final class BookingActivityInjector {
    public static void injectComponent(BookingActivity activity, BookingCache bookingNavigator) {
        activity.bookingNavigator = bookingNavigator;
    }

    public static void injectSubject(BookingActivity activity,
            DispatchingAndroidInjector<Object> androidInjector) {
        activity.androidInjector = androidInjector;
    }

    public static void injectPresenter(BookingActivity activity, CinemaPresenter2 bookingPresenter) {
        activity.bookingPresenter = bookingPresenter;
    }

    public static void injectSettings(BookingActivity activity, SettingsManager settingsManager) {
        activity.settingsManager = settingsManager;
    }
}
