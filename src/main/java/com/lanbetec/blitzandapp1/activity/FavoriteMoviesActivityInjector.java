package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.MoviePresenter;

public final class FavoriteMoviesActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(FavoriteMoviesActivity activity, MoviePresenter presenter) {
        activity.presenter = presenter;
    }
}
