/*
 * Dagger factory for TopupCache; get fetches a Context and a Gson from its providers and hands
 * them to newInstance, which builds a new TopupCache each time.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class TopupCacheFactory implements Factory<TopupCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> sessionProvider;

  public TopupCacheFactory(Provider<Context> contextProvider,
      Provider<Gson> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static creator that only stores the providers; nothing is fetched from them until get runs.
   */
  public static TopupCacheFactory create(Provider<Context> contextProvider,
      Provider<Gson> sessionProvider) {
    return new TopupCacheFactory(contextProvider, sessionProvider);
  }

  public static TopupCache newInstance(Context context, Gson sessionManager) {
    return new TopupCache(context, sessionManager);
  }

  @Override
  public TopupCache get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
