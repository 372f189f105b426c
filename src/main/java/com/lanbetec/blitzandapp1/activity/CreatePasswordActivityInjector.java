/*
 * Static setters that assign a BookingFormPresenter and a RegistrationCache to a
 * CreatePasswordActivity's fields; each writes only its own field, so they may run in either
 * order.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.BookingFormPresenter;
import com.lanbetec.blitzandapp1.booking.RegistrationCache;

public final class CreatePasswordActivityInjector {
  public static void injectPresenter(
      CreatePasswordActivity instance, BookingFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPasswordStore(CreatePasswordActivity instance,
      RegistrationCache passwordStore) {
    instance.passwordStore = passwordStore;
  }
}
