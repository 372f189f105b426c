package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.VoucherPresenter3;

public final class VoucherActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(VoucherActivity activity, VoucherPresenter3 presenter) {
        activity.presenter = presenter;
    }
}
