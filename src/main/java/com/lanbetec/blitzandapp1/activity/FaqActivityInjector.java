package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.FaqPresenter;

public final class FaqActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(FaqActivity activity, FaqPresenter presenter) {
        activity.presenter = presenter;
    }
}
