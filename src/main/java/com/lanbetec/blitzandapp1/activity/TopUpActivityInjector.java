package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.TopupPresenter2;

public final class TopUpActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(TopUpActivity activity, TopupPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
