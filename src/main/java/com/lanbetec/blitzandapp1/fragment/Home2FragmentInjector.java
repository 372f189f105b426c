/*
 * Sets Home2Fragment's fields directly from outside it: injectPresenter writes the HomePresenter
 * and injectSettings the SettingsManager, so both fields must stay visible to this package.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.HomePresenter;
import com.lanbetec.blitzandapp1.model.SettingsManager;

/**
 * Field setter for Home2Fragment's presenter.
 */
public final class Home2FragmentInjector {
    public static void injectPresenter(Home2Fragment fragment, HomePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectSettings(Home2Fragment fragment, SettingsManager settingsManager) {
        fragment.settingsManager = settingsManager;
    }
}
