/*
 * Static setter that gives a ManageCardChangePINActivity its CardPresenter by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CardPresenter;

public final class ManageCardChangePINActivityInjector {
  public static void injectPresenter(
      ManageCardChangePINActivity instance, CardPresenter presenter) {
    instance.presenter = presenter;
  }
}
