/*
 * Static setter that writes a PayHistoryPresenter into the presenter field of the target activity.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PayHistoryPresenter;

public final class MyCGVPayActivityInjector {
  public static void injectPresenter(
      MyCGVPayActivity instance, PayHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
