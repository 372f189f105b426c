/*
 * Writes BaseActivity's package-private presenter field. It must run before onCreate reaches
 * presenter.setView.
 */
package com.lanbetec.blitzandapp1.base;

public final class PresenterInjector {
    public static void injectPresenter(final BaseActivity activity, final UpdateCheckPresenter presenter) {
        activity.presenter = presenter;
    }

}
