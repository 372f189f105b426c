/*
 * Dagger Android injector that fills the injected members of a MoviesFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.MoviesFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface MoviesSubcomponent extends AndroidInjector<MoviesFragment> {
  /**
   * Factory that creates the injector for one given MoviesFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<MoviesFragment> {
  }
}
