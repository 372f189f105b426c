package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.booking.LocationCache;

import e.b.c_2;

import h.a.a;

/**
 * Holds providers only; no repository is built until get() is called.
 */
public final class LocationRepositoryFactory implements c_2<LocationRepository> {
  private final a<Context> contextProvider;

  private final a<LocationCache> locationStoreProvider;

  public LocationRepositoryFactory(a<Context> contextProvider,
      a<LocationCache> locationStoreProvider) {
    this.contextProvider = contextProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static LocationRepositoryFactory create(a<Context> contextProvider,
      a<LocationCache> locationStoreProvider) {
    return new LocationRepositoryFactory(contextProvider, locationStoreProvider);
  }

  /**
   * Builds directly from the given values, bypassing the providers.
   */
  public static LocationRepository newInstance(Context context, LocationCache locationStore) {
    return new LocationRepository(context, locationStore);
  }

  /**
   * Each call builds a new LocationRepository from the providers' current values.
   */
  @Override
  public LocationRepository get() {
    return newInstance(contextProvider.get(), locationStoreProvider.get());
  }
}
