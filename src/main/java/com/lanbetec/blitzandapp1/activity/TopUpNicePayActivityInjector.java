package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.TopupPresenter;

public final class TopUpNicePayActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(TopUpNicePayActivity activity, TopupPresenter presenter) {
        activity.presenter = presenter;
    }
}
