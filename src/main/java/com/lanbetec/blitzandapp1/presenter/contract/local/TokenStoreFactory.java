/*
 * Dagger factory that builds a new TokenStore from the Gson its provider returns, on every get()
 * call. create() only wraps the provider, while newInstance() builds a store directly from a given
 * Gson.
 */
package com.lanbetec.blitzandapp1.presenter.contract.local;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenStoreFactory implements Factory<TokenStore> {
  private final Provider<Gson> provider;

  public TokenStoreFactory(Provider<Gson> provider) {
    this.provider = provider;
  }

  @Override
  public TokenStore get() {
    return newInstance(provider.get());
  }

  public static TokenStoreFactory create(Provider<Gson> provider) {
    return new TokenStoreFactory(provider);
  }

  public static TokenStore newInstance(Gson gson) {
    return new TokenStore(gson);
  }
}
