/*
 * Dagger Android injector that fills the injected members of a SeatPreviewDialogFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.dialog.SeatPreviewDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public interface SeatPreviewDialogSubcomponent
    extends AndroidInjector<SeatPreviewDialogFragment> {
  /**
   * Factory that creates the injector for one given SeatPreviewDialogFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<SeatPreviewDialogFragment> {
  }
}
