package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.PromoNewsSearchPresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class PromoNewsSearchActivityInjector {
  public static void injectPresenter(
      PromoNewsSearchActivity instance, PromoNewsSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
