package com.lanbetec.blitzandapp1.booking;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new ProfileCache on every call, so it shares no instance.
 */
public final class ProfileCacheFactory implements Factory<ProfileCache> {
  private final Provider<d.g.c.f_2> sessionProvider;

  public ProfileCacheFactory(Provider<d.g.c.f_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ProfileCacheFactory create(Provider<d.g.c.f_2> sessionProvider) {
    return new ProfileCacheFactory(sessionProvider);
  }

  /**
   * Builds directly from a value the caller already holds.
   */
  public static ProfileCache newInstance(d.g.c.f_2 sessionManager) {
    return new ProfileCache(sessionManager);
  }

  @Override
  public ProfileCache get() {
    return newInstance(sessionProvider.get());
  }
}
