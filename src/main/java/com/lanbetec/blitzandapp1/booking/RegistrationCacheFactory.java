/*
 * Dagger factory for RegistrationCache; get takes a Gson from the provider, and newInstance builds
 * a new RegistrationCache with it on every call.
 */
package com.lanbetec.blitzandapp1.booking;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class RegistrationCacheFactory implements Factory<RegistrationCache> {
  private final Provider<Gson> sessionProvider;

  public RegistrationCacheFactory(Provider<Gson> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  /**
   * Only wraps the provider; no Gson is fetched until get runs.
   */
  public static RegistrationCacheFactory create(Provider<Gson> sessionProvider) {
    return new RegistrationCacheFactory(sessionProvider);
  }

  public static RegistrationCache newInstance(Gson sessionManager) {
    return new RegistrationCache(sessionManager);
  }

  @Override
  public RegistrationCache get() {
    return newInstance(sessionProvider.get());
  }
}
