package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingSummaryPresenter;

public final class BankTransferActivityInjector {
    /**
     * Sets presenter directly, so the field must stay visible to this package.
     */
    public static void injectPresenter(BankTransferActivity activity,
            BookingSummaryPresenter presenter) {
        activity.presenter = presenter;
    }
}
