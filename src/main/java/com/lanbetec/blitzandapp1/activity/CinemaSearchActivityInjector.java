/*
 * Static setter that writes a CinemasPresenter into a CinemaSearchActivity's cinemaPresenter
 * field, replacing any earlier value.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.CinemasPresenter;

public final class CinemaSearchActivityInjector {
  public static void injectPresenter(
      CinemaSearchActivity instance, CinemasPresenter presenter) {
    instance.cinemaPresenter = presenter;
  }
}
