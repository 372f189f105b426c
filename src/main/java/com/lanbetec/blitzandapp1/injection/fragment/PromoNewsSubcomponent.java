/*
 * Dagger Android injector that fills the injected members of a PromoNewsFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.fragment.PromoNewsFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface PromoNewsSubcomponent extends AndroidInjector<PromoNewsFragment> {
  /**
   * Factory that creates the injector for one given PromoNewsFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<PromoNewsFragment> {
  }
}
