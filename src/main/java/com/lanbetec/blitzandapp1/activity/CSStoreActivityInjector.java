package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.CSStorePresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class CSStoreActivityInjector {
  public static void injectPresenter(
      CSStoreActivity instance, CSStorePresenter presenter) {
    instance.presenter = presenter;
  }
}
