/*
 * Static setter that gives an EditAddressActivity its LocationPresenter by assigning the presenter
 * field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.LocationPresenter;

public final class EditAddressActivityInjector {
  public static void injectPresenter(
      EditAddressActivity instance, LocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
