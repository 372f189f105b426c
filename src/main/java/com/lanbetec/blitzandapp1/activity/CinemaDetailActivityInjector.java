/*
 * Static setter that stores a Dagger DispatchingAndroidInjector into the injector field of a
 * CinemaDetailActivity.
 */
package com.lanbetec.blitzandapp1.activity;

import dagger.android.DispatchingAndroidInjector;

public final class CinemaDetailActivityInjector {
  public static void injectInjector(
      CinemaDetailActivity instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
