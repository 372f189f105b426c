/*
 * Static setter that gives an EditProfileActivity its ProfileUpdatePresenter2 by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.ProfileUpdatePresenter2;

public final class EditProfileActivityInjector {
  public static void injectPresenter(
      EditProfileActivity instance, ProfileUpdatePresenter2 presenter) {
    instance.presenter = presenter;
  }
}
