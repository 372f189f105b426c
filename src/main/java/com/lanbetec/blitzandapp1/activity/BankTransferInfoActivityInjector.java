/*
 * Hands a BankTransferInfoActivity its BookingCache and BookingPaymentPresenter by writing
 * straight into its dataManager and paymentPresenter fields. Neither setter reads the other field,
 * so they can run in either order.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPaymentPresenter;

public final class BankTransferInfoActivityInjector {
    public static void injectComponent(BankTransferInfoActivity activity, BookingCache dataManager) {
        activity.dataManager = dataManager;
    }

    /**
     * Sets paymentPresenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BankTransferInfoActivity activity, BookingPaymentPresenter presenter) {
        activity.paymentPresenter = presenter;
    }
}
