/*
 * Dagger factory that builds a new AuthInterceptor from a Context, a TokenStore and a
 * LoginTokenPresenter on every get() call. get() takes one value from each provider and hands them
 * to newInstance(), while create() only wraps the three providers. Each get() makes a fresh
 * interceptor, so separate instances share only the static refresh flag and whatever objects the
 * providers themselves hand out.
 */
package com.lanbetec.blitzandapp1.presenter.contract.remote;

import android.content.Context;

import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.interactor.LoginTokenPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenStore> storeProvider;

  private final Provider<LoginTokenPresenter> memberProvider;

  public AuthInterceptorFactory(Provider<Context> contextProvider,
      Provider<TokenStore> storeProvider, Provider<LoginTokenPresenter> memberProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.memberProvider = memberProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(contextProvider.get(), storeProvider.get(), memberProvider.get());
  }

  public static AuthInterceptorFactory create(Provider<Context> contextProvider,
      Provider<TokenStore> storeProvider, Provider<LoginTokenPresenter> memberProvider) {
    return new AuthInterceptorFactory(contextProvider, storeProvider, memberProvider);
  }

  public static AuthInterceptor newInstance(Context context, TokenStore tokenStore,
                                                              LoginTokenPresenter memberRepository) {
    return new AuthInterceptor(context, tokenStore, memberRepository);
  }
}
