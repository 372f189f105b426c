package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.FaqDetailPresenter;

public final class FaqDetailActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(FaqDetailActivity activity, FaqDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
