/*
 * Dagger Android injector that fills the injected members of a MovieDetailFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface MovieDetailSubcomponent
    extends AndroidInjector<MovieDetailFragment> {
  /**
   * Factory that creates the injector for one given MovieDetailFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<MovieDetailFragment> {
  }
}
