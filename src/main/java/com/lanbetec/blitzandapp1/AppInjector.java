/*
 * Static helper that stores the given DispatchingAndroidInjector in the injector field of a
 * MainApp.
 */
package com.lanbetec.blitzandapp1;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {

  public static void setAndroidInjector(MainApp mainApp, DispatchingAndroidInjector<Object> androidInjector) {
    mainApp.injector = androidInjector;
  }
}
