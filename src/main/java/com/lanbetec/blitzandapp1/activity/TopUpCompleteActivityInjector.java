/*
 * Gives a TopUpCompleteActivity its LoginPresenter and TopupCache by writing its presenter and
 * topUpManager fields directly. The two setters are independent of each other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.TopupCache;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter;

public final class TopUpCompleteActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(TopUpCompleteActivity activity, LoginPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouter(TopUpCompleteActivity activity, TopupCache topUpManager) {
        activity.topUpManager = topUpManager;
    }
}
