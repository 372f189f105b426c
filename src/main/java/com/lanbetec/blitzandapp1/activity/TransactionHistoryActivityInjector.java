package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.InsurancePresenter;

public final class TransactionHistoryActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(TransactionHistoryActivity activity,
            InsurancePresenter presenter) {
        activity.presenter = presenter;
    }
}
