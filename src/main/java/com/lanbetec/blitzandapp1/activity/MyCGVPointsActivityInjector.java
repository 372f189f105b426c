/*
 * Static setter that writes a PointHistoryPresenter into the presenter field of the target
 * activity.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PointHistoryPresenter;

public final class MyCGVPointsActivityInjector {
  public static void injectPresenter(
      MyCGVPointsActivity instance, PointHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
