/*
 * Dagger Android injector that fills the injected members of a LocationDialogFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface LocationDialogSubcomponent extends AndroidInjector<LocationDialogFragment> {
  /**
   * Factory that creates the injector for one given LocationDialogFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<LocationDialogFragment> {
  }
}
