/*
 * Static setter that gives a NotLoggedIdActivity its LoginPresenter3 by assigning the presenter
 * field.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.LoginPresenter3;

public final class NotLoggedIdActivityInjector {
  public static void injectPresenter(
      NotLoggedIdActivity instance, LoginPresenter3 presenter) {
    instance.presenter = presenter;
  }
}
