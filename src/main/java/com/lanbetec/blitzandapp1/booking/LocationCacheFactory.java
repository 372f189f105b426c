/*
 * Dagger factory for LocationCache; get takes a Context and a Gson from the two providers and
 * constructs a new LocationCache through newInstance each time it is called.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class LocationCacheFactory implements Factory<LocationCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> sessionProvider;

  public LocationCacheFactory(Provider<Context> contextProvider, Provider<Gson> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static entry point that only wraps the given providers; nothing is fetched from them until get
   * runs.
   */
  public static LocationCacheFactory create(Provider<Context> contextProvider,
      Provider<Gson> sessionProvider) {
    return new LocationCacheFactory(contextProvider, sessionProvider);
  }

  public static LocationCache newInstance(Context context, Gson sessionManager) {
    return new LocationCache(context, sessionManager);
  }

  @Override
  public LocationCache get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
