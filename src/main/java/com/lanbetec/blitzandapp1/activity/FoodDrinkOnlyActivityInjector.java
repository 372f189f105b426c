/*
 * Supplies a FoodDrinkOnlyActivity with four collaborators through direct field writes: a
 * BookingCache into bookingManager, a DispatchingAndroidInjector into androidInjector, a
 * CinemaSnackPresenter into presenter and a SettingsManager into settingsManager. Each setter
 * touches only its own field, so they may run in any order.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.CinemaSnackPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class FoodDrinkOnlyActivityInjector {
    public static void injectComponent(FoodDrinkOnlyActivity activity, BookingCache bookingManager) {
        activity.bookingManager = bookingManager;
    }

    public static void injectSubject(FoodDrinkOnlyActivity activity,
            DispatchingAndroidInjector<Object> androidInjector) {
        activity.androidInjector = androidInjector;
    }

    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(FoodDrinkOnlyActivity activity,
            CinemaSnackPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * The settings object is separate from the booking cache, so a caller must make both calls.
     */
    public static void injectSettings(FoodDrinkOnlyActivity activity,
            SettingsManager settingsManager) {
        activity.settingsManager = settingsManager;
    }
}
