package com.lanbetec.blitzandapp1.booking;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new RegistrationCache on every call, so it shares no instance.
 */
public final class RegistrationCacheFactory implements Factory<RegistrationCache> {
  private final Provider<d.g.c.f_2> sessionProvider;

  public RegistrationCacheFactory(Provider<d.g.c.f_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static RegistrationCacheFactory create(Provider<d.g.c.f_2> sessionProvider) {
    return new RegistrationCacheFactory(sessionProvider);
  }

  /**
   * Builds directly from a value the caller already holds.
   */
  public static RegistrationCache newInstance(d.g.c.f_2 sessionManager) {
    return new RegistrationCache(sessionManager);
  }

  @Override
  public RegistrationCache get() {
    return newInstance(sessionProvider.get());
  }
}
