/*
 * Gives a TopUpCreditCardActivity its ProfilePresenter2 and TopupCache by writing its presenter
 * and topUpManager fields directly. The two setters are independent of each other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.TopupCache;
import com.lanbetec.blitzandapp1.presenter.ProfilePresenter2;

public final class TopUpCreditCardActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(TopUpCreditCardActivity activity, ProfilePresenter2 presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouter(TopUpCreditCardActivity activity, TopupCache topUpManager) {
        activity.topUpManager = topUpManager;
    }
}
