package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.NoticePresenter;

public final class ResetPasswordActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(ResetPasswordActivity activity, NoticePresenter presenter) {
        activity.presenter = presenter;
    }
}
