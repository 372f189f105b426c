package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.core.mvp.presenter.EditProfilePresenter;

/**
 * Assigns the field directly, so it must stay non-private in this package.
 */
public final class EditProfileActivityInjector {
  public static void injectPresenter(
      EditProfileActivity instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
