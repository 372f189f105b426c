package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new TicketCache from both providers on every call, so it shares
 * no instance.
 */
public final class TicketCacheFactory implements Factory<TicketCache> {
  private final Provider<Context> contextProvider;

  private final Provider<d.g.c.f_2> sessionProvider;

  public TicketCacheFactory(Provider<Context> contextProvider, Provider<d.g.c.f_2> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static TicketCacheFactory create(Provider<Context> contextProvider,
      Provider<d.g.c.f_2> sessionProvider) {
    return new TicketCacheFactory(contextProvider, sessionProvider);
  }

  /**
   * Builds directly from values the caller already holds, without going through the providers.
   */
  public static TicketCache newInstance(Context context, d.g.c.f_2 sessionManager) {
    return new TicketCache(context, sessionManager);
  }

  @Override
  public TicketCache get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
