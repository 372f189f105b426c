package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.ManageCardAddPinPresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class ManageCardAddPinActivityInjector {
  public static void injectPresenter(
      ManageCardAddPinActivity instance, ManageCardAddPinPresenter presenter) {
    instance.presenter = presenter;
  }
}
