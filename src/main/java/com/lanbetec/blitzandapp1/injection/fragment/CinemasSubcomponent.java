/*
 * Dagger Android injector that fills the injected members of a CinemasFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.CinemasFragment;

import dagger.android.AndroidInjector;

public interface CinemasSubcomponent extends AndroidInjector<CinemasFragment> {
    /**
     * Factory that creates the injector for a given CinemasFragment.
     */
    interface Builder extends AndroidInjector.Factory<CinemasFragment> {
    }
}
