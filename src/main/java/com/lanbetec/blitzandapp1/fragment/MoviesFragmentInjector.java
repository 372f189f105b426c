/*
 * Two independent static setters fill a MoviesFragment's fields: its presenter field receives a
 * MemberPresenter and its settingsManager field a SettingsManager, with no checks and in any
 * order.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.MemberPresenter;
import com.lanbetec.blitzandapp1.model.SettingsManager;

public final class MoviesFragmentInjector {
    public static void injectMoviesDependency(MoviesFragment moviesFragment,
                                              MemberPresenter presenter) {
        moviesFragment.presenter = presenter;
    }

    public static void injectMoviesSettings(MoviesFragment moviesFragment,
                                            SettingsManager settingsManager) {
        moviesFragment.settingsManager = settingsManager;
    }
}
