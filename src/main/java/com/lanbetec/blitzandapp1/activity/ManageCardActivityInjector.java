package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.ProfileCardPresenter;

public final class ManageCardActivityInjector {
    /**
     * Sets presenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(ManageCardActivity activity, ProfileCardPresenter presenter) {
        activity.presenter = presenter;
    }
}
