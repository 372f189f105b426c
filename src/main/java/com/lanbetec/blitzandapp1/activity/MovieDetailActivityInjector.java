/*
 * Static setter that stores a Dagger DispatchingAndroidInjector in the androidInjector field of a
 * MovieDetailActivity, replacing any earlier value.
 */
package com.lanbetec.blitzandapp1.activity;

import dagger.android.DispatchingAndroidInjector;

public final class MovieDetailActivityInjector {
  public static void injectAndroidInjector(
      MovieDetailActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
