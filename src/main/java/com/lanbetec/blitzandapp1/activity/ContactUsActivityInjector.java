/*
 * Static setter that gives a ContactUsActivity its ProfileUpdatePresenter by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.ProfileUpdatePresenter;

public final class ContactUsActivityInjector {
  public static void injectPresenter(
      ContactUsActivity instance, ProfileUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
