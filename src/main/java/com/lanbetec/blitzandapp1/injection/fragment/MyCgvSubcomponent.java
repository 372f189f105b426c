/*
 * Dagger Android injector that fills the injected members of a MyCgvFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface MyCgvSubcomponent extends AndroidInjector<MyCgvFragment> {
  /**
   * Factory that creates the injector for one given MyCgvFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<MyCgvFragment> {
  }
}
