package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.LoginPresenter3;

public final class LoginActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(LoginActivity activity, LoginPresenter3 presenter) {
        activity.presenter = presenter;
    }
}
