package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new LocationCache from both providers on every call, so it shares
 * no instance.
 */
public final class LocationCacheFactory implements Factory<LocationCache> {
  private final Provider<Context> contextProvider;

  private final Provider<d.g.c.f_2> sessionProvider;

  public LocationCacheFactory(Provider<Context> contextProvider, Provider<d.g.c.f_2> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static LocationCacheFactory create(Provider<Context> contextProvider,
      Provider<d.g.c.f_2> sessionProvider) {
    return new LocationCacheFactory(contextProvider, sessionProvider);
  }

  /**
   * Builds directly from values the caller already holds, without going through the providers.
   */
  public static LocationCache newInstance(Context context, d.g.c.f_2 sessionManager) {
    return new LocationCache(context, sessionManager);
  }

  @Override
  public LocationCache get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
