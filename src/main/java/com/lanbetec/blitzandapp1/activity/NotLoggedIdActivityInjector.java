package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.NotLoggedInPresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class NotLoggedIdActivityInjector {
  public static void injectPresenter(
      NotLoggedIdActivity instance, NotLoggedInPresenter presenter) {
    instance.presenter = presenter;
  }
}
