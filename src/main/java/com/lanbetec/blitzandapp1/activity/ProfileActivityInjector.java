/*
 * Static setter that writes a ProfilePresenter into a ProfileActivity's presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.ProfilePresenter;

public final class ProfileActivityInjector {
  public static void injectPresenter(
      ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
