/*
 * Dagger factory that builds a new RegisterInteractor on each get() call. It draws a Context, a
 * TokenStore and an AuthInterceptor from three providers.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterInteractorFactory implements Factory<RegisterInteractor> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the TokenStore passed as the second constructor argument.
     */
    private final Provider<TokenStore> localDataSourceProvider;
    /**
     * Supplies the AuthInterceptor passed as the third constructor argument.
     */
    private final Provider<AuthInterceptor> primaryDataSourceProvider;

    public RegisterInteractorFactory(Provider<Context> contextProvider, Provider<TokenStore> localDataSourceProvider, Provider<AuthInterceptor> primaryDataSourceProvider) {
        this.contextProvider = contextProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.primaryDataSourceProvider = primaryDataSourceProvider;
    }

    public static RegisterInteractorFactory create(Provider<Context> contextProvider, Provider<TokenStore> localDataSourceProvider, Provider<AuthInterceptor> primaryDataSourceProvider) {
        return new RegisterInteractorFactory(contextProvider, localDataSourceProvider, primaryDataSourceProvider);
    }

    /**
     * Builds the interactor directly from dependencies the caller already holds, with no providers
     * involved.
     */
    public static RegisterInteractor newInstance(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        return new RegisterInteractor(context, tokenStore, authInterceptor);
    }

    @Override
    public RegisterInteractor get() {
        // Each provider is queried once per call, in constructor order. Whether the objects are
        // shared or fresh depends on those providers.
        return newInstance(this.contextProvider.get(), this.localDataSourceProvider.get(), this.primaryDataSourceProvider.get());
    }
}
