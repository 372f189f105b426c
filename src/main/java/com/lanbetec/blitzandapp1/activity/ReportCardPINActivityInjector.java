package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.AuthPresenter;

public final class ReportCardPINActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(ReportCardPINActivity activity, AuthPresenter presenter) {
        activity.presenter = presenter;
    }
}
