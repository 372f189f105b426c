/*
 * Dagger Android injector that fills the injected members of a PaymentDetailDialogFragment.
 */
package com.lanbetec.blitzandapp1.injection.fragment;

import com.lanbetec.blitzandapp1.dialog.PaymentDetailDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment support for dependency injection
 */
public
interface PaymentDetailDialogSubcomponent
    extends AndroidInjector<PaymentDetailDialogFragment> {
  /**
   * Factory that creates the injector for one given PaymentDetailDialogFragment instance.
   */
  interface Builder extends AndroidInjector.Factory<PaymentDetailDialogFragment> {
  }
}
