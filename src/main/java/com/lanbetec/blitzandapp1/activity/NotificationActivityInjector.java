/*
 * Static setter that gives a NotificationActivity its NotificationPresenter by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.NotificationPresenter;

public final class NotificationActivityInjector {
  public static void injectPresenter(
      NotificationActivity instance, NotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
