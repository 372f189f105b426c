/*
 * Dagger factory for BookingCache. create wraps the Context and Gson providers, and get pulls one
 * value from each and passes them to newInstance, which builds a new BookingCache on every call.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class BookingCacheFactory implements Factory<BookingCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> sessionProvider;

  public BookingCacheFactory(Provider<Context> contextProvider, Provider<Gson> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BookingCacheFactory create(Provider<Context> contextProvider,
      Provider<Gson> sessionProvider) {
    return new BookingCacheFactory(contextProvider, sessionProvider);
  }

  /**
   * Lets callers build a BookingCache from ready values without going through providers.
   */
  public static BookingCache newInstance(Context context, Gson sessionManager) {
    return new BookingCache(context, sessionManager);
  }

  @Override
  public BookingCache get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
