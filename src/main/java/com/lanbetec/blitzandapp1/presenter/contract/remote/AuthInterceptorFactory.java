package com.lanbetec.blitzandapp1.presenter.contract.remote;

import android.content.Context;

import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.interactor.LoginTokenPresenter;

import e.b.c_2;

/**
 * Each get() pulls all three providers and builds a new AuthInterceptor. The refresh flag stays
 * shared because it is static.
 */
public final class AuthInterceptorFactory implements c_2<AuthInterceptor> {
  private final h.a.a<Context> contextProvider;

  private final h.a.a<TokenStore> storeProvider;

  private final h.a.a<LoginTokenPresenter> memberProvider;

  public AuthInterceptorFactory(h.a.a<Context> contextProvider,
      h.a.a<TokenStore> storeProvider, h.a.a<LoginTokenPresenter> memberProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.memberProvider = memberProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(contextProvider.get(), storeProvider.get(), memberProvider.get());
  }

  public static AuthInterceptorFactory create(h.a.a<Context> contextProvider,
      h.a.a<TokenStore> storeProvider, h.a.a<LoginTokenPresenter> memberProvider) {
    return new AuthInterceptorFactory(contextProvider, storeProvider, memberProvider);
  }

  public static AuthInterceptor newInstance(Context context, TokenStore tokenStore,
                                                              LoginTokenPresenter memberRepository) {
    return new AuthInterceptor(context, tokenStore, memberRepository);
  }
}
