/*
 * Dagger Android injector that fills the injected members of a CinemaDetailFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface CinemaDetailSubcomponent extends AndroidInjector<CinemaDetailFragment> {
    /**
     * Factory that creates the injector for one given CinemaDetailFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<CinemaDetailFragment> {
    }
}
