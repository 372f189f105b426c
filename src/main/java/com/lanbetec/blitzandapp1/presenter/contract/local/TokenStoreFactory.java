package com.lanbetec.blitzandapp1.presenter.contract.local;

import d.g.c.f_2;

import e.b.c_2;

/**
 * Each get() builds a new TokenStore, and each store has its own cached profile.
 */
public final class TokenStoreFactory implements c_2<TokenStore> {
  private final h.a.a<f_2> provider;

  public TokenStoreFactory(h.a.a<f_2> provider) {
    this.provider = provider;
  }

  @Override
  public TokenStore get() {
    return newInstance(provider.get());
  }

  public static TokenStoreFactory create(h.a.a<f_2> provider) {
    return new TokenStoreFactory(provider);
  }

  public static TokenStore newInstance(f_2 gson) {
    return new TokenStore(gson);
  }
}
