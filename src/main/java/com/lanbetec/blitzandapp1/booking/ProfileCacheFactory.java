/*
 * Dagger factory for ProfileCache, which needs only a Gson; get pulls one from the provider, and
 * newInstance builds a new ProfileCache on every call.
 */
package com.lanbetec.blitzandapp1.booking;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class ProfileCacheFactory implements Factory<ProfileCache> {
  private final Provider<Gson> sessionProvider;

  public ProfileCacheFactory(Provider<Gson> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ProfileCacheFactory create(Provider<Gson> sessionProvider) {
    return new ProfileCacheFactory(sessionProvider);
  }

  /**
   * Builds directly from a ready Gson instance.
   */
  public static ProfileCache newInstance(Gson sessionManager) {
    return new ProfileCache(sessionManager);
  }

  @Override
  public ProfileCache get() {
    return newInstance(sessionProvider.get());
  }
}
