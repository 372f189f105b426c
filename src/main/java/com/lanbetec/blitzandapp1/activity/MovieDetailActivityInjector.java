package com.lanbetec.blitzandapp1.activity;

import e.a.c_2;

/**
 * Stores the given injector as is, overwriting any value already held.
 */
public final class MovieDetailActivityInjector {
  public static void injectAndroidInjector(
      MovieDetailActivity instance, c_2<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
