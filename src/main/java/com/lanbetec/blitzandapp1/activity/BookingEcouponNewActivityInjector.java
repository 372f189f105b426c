package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CheckoutPresenter;

public final class BookingEcouponNewActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BookingEcouponNewActivity activity,
            CheckoutPresenter presenter) {
        activity.presenter = presenter;
    }
}
