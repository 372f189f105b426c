/*
 * Supplies a MainActivity with its DispatchingAndroidInjector, HomePresenter2 and SettingsManager
 * by assigning its androidInjector, presenter and settingsManager fields directly. No setter
 * depends on another, so any order works.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.presenter.HomePresenter2;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityInjector {
    public static void injectSubject(MainActivity activity,
            DispatchingAndroidInjector<Object> androidInjector) {
        activity.androidInjector = androidInjector;
    }

    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(MainActivity activity, HomePresenter2 presenter) {
        activity.presenter = presenter;
    }

    public static void injectSettings(MainActivity activity, SettingsManager settingsManager) {
        activity.settingsManager = settingsManager;
    }
}
