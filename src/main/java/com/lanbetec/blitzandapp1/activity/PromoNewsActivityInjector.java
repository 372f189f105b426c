package com.lanbetec.blitzandapp1.activity;

import e.a.c_2;

/**
 * Stores the given injector as is, overwriting any value already held.
 */
public final class PromoNewsActivityInjector {
  public static void injectInjector(PromoNewsActivity instance,
      c_2<Object> injector) {
    instance.injector = injector;
  }
}
