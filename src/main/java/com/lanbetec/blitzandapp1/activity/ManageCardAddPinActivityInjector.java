/*
 * Static setter that gives a ManageCardAddPinActivity its AuthPresenter2 by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.AuthPresenter2;

public final class ManageCardAddPinActivityInjector {
  public static void injectPresenter(
      ManageCardAddPinActivity instance, AuthPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
