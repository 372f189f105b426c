/*
 * Static setter that gives a PendingInfoActivity its BookingDetailPresenter by assigning the
 * presenter field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingDetailPresenter;

public final class PendingInfoActivityInjector {
  public static void injectPresenter(
      PendingInfoActivity instance, BookingDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
