/*
 * Dagger Factory for LocationRepository. get() pulls a Context and a LocationCache from the
 * injected providers and passes them to newInstance, so each get() builds a new repository. create
 * wraps the two providers, and newInstance lets callers build a repository directly from ready
 * values.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.booking.LocationCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationCache> locationStoreProvider;

  public LocationRepositoryFactory(Provider<Context> contextProvider,
      Provider<LocationCache> locationStoreProvider) {
    this.contextProvider = contextProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the providers are stored and only queried
   * when get() is called.
   */
  public static LocationRepositoryFactory create(Provider<Context> contextProvider,
      Provider<LocationCache> locationStoreProvider) {
    return new LocationRepositoryFactory(contextProvider, locationStoreProvider);
  }

  public static LocationRepository newInstance(Context context, LocationCache locationStore) {
    return new LocationRepository(context, locationStore);
  }

  @Override
  public LocationRepository get() {
    // Each call queries both providers again and constructs a new LocationRepository.
    return newInstance(contextProvider.get(), locationStoreProvider.get());
  }
}
