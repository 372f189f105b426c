/*
 * Dagger Android injector that fills the injected members of a HomeFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public
interface HomeSubcomponent extends AndroidInjector<HomeFragment> {
  /**
   * Factory that creates the injector for one given HomeFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<HomeFragment> {
  }
}
