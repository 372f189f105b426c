package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.LoginPresenter2;

public final class LoginPasswordActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(LoginPasswordActivity activity, LoginPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
