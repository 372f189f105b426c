/*
 * Two static setters that assign a NearbyCinemasPresenter and a SettingsManager to a
 * CinemasFragment's fields; neither depends on the other, so callers may run either or both, in
 * any order.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.NearbyCinemasPresenter;
import com.lanbetec.blitzandapp1.model.SettingsManager;

public final class CinemasFragmentInjector {
    public static void injectCinemasDependency(CinemasFragment cinemasFragment,
                                               NearbyCinemasPresenter presenter) {
        cinemasFragment.presenter = presenter;
    }

    public static void injectCinemasSettings(CinemasFragment cinemasFragment,
                                             SettingsManager settings) {
        cinemasFragment.settings = settings;
    }
}
