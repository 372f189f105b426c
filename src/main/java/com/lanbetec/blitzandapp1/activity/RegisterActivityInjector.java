/*
 * Static setters that assign a QuickRegisterPresenter2 and a RegistrationCache to fields of a
 * RegisterActivity; each writes only its own field, so order does not matter.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.QuickRegisterPresenter2;
import com.lanbetec.blitzandapp1.booking.RegistrationCache;

public final class RegisterActivityInjector {
  public static void injectPresenter(
      RegisterActivity instance, QuickRegisterPresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(RegisterActivity instance,
      RegistrationCache repository) {
    instance.repository = repository;
  }
}
