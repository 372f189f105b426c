/*
 * Supplies a BookingCompleteActivity with three collaborators through direct field writes: a
 * BookingCache into dataManager, a DispatchingAndroidInjector into androidInjector and a
 * BookingStatusPresenter into presenter. None of the setters reads another's field, so any call
 * order works.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingStatusPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class BookingCompleteActivityInjector {
    public static void injectComponent(BookingCompleteActivity activity, BookingCache dataManager) {
        activity.dataManager = dataManager;
    }

    /**
     * Stores the injector that this activity can hand on to objects it hosts.
     */
    public static void injectSubject(BookingCompleteActivity activity,
            DispatchingAndroidInjector<Object> androidInjector) {
        activity.androidInjector = androidInjector;
    }

    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BookingCompleteActivity activity,
            BookingStatusPresenter presenter) {
        activity.presenter = presenter;
    }
}
