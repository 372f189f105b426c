package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CinemaPresenter;

public final class FavoriteCinemasActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(FavoriteCinemasActivity activity, CinemaPresenter presenter) {
        activity.presenter = presenter;
    }
}
