/*
 * Assigns a HomePresenter and a SettingsManager to a HomeFragment's fields through two independent
 * static setters, with no null check or return value.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.HomePresenter;
import com.lanbetec.blitzandapp1.model.SettingsManager;

public final class HomeFragmentInjector {
    public static void injectHomeDependency(HomeFragment homeFragment, HomePresenter presenter) {
        homeFragment.presenter = presenter;
    }

    public static void injectHomeSettings(HomeFragment homeFragment, SettingsManager settingsManager) {
        homeFragment.settingsManager = settingsManager;
    }
}
