/*
 * Static setter that gives a CreatePINActivity its QuickRegisterPresenter by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.QuickRegisterPresenter;

public final class CreatePINActivityInjector {
  public static void injectPresenter(
      CreatePINActivity instance, QuickRegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
