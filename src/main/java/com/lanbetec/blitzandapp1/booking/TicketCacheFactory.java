/*
 * Dagger factory for TicketCache; get pulls a Context and a Gson from the providers, and
 * newInstance constructs a new TicketCache from them on each call, so the refreshing flag is not
 * shared between instances obtained this way.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class TicketCacheFactory implements Factory<TicketCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> sessionProvider;

  public TicketCacheFactory(Provider<Context> contextProvider, Provider<Gson> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static TicketCacheFactory create(Provider<Context> contextProvider,
      Provider<Gson> sessionProvider) {
    return new TicketCacheFactory(contextProvider, sessionProvider);
  }

  /**
   * Direct construction from ready values, bypassing the providers.
   */
  public static TicketCache newInstance(Context context, Gson sessionManager) {
    return new TicketCache(context, sessionManager);
  }

  @Override
  public TicketCache get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
