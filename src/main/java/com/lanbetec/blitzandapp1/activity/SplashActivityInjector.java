package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.NavigationPresenter;

public final class SplashActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(SplashActivity activity, NavigationPresenter presenter) {
        activity.presenter = presenter;
    }
}
