package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.AccountPresenter;

public final class VerifyNumberActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(VerifyNumberActivity activity, AccountPresenter presenter) {
        activity.presenter = presenter;
    }
}
