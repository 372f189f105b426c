package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.FaqPresenter2;

public final class FaqSearchActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(FaqSearchActivity activity, FaqPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
