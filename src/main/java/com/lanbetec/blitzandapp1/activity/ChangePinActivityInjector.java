/*
 * Static setter that writes a CardPresenter into the presenter field of a ChangePinActivity.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CardPresenter;

public final class ChangePinActivityInjector {
  public static void injectPresenter(
      ChangePinActivity instance, CardPresenter presenter) {
    instance.presenter = presenter;
  }
}
