package com.lanbetec.blitzandapp1.activity;

import e.a.c_2;

/**
 * Stores the given injector as is, overwriting any value already held.
 */
public final class CinemaDetailActivityInjector {
  public static void injectInjector(
      CinemaDetailActivity instance, c_2<Object> injector) {
    instance.injector = injector;
  }
}
