package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

public final class RegisterInteractorFactory implements e.b.c_2<RegisterInteractor> {
    private final h.a.a<Context> contextProvider;
    private final h.a.a<TokenStore> localDataSourceProvider;
    private final h.a.a<AuthInterceptor> primaryDataSourceProvider;

    /**
     * localDataSourceProvider supplies the TokenStore and primaryDataSourceProvider supplies the
     * AuthInterceptor, whatever the field names suggest.
     */
    public RegisterInteractorFactory(h.a.a<Context> contextProvider, h.a.a<TokenStore> localDataSourceProvider, h.a.a<AuthInterceptor> primaryDataSourceProvider) {
        this.contextProvider = contextProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.primaryDataSourceProvider = primaryDataSourceProvider;
    }

    public static RegisterInteractorFactory create(h.a.a<Context> contextProvider, h.a.a<TokenStore> localDataSourceProvider, h.a.a<AuthInterceptor> primaryDataSourceProvider) {
        return new RegisterInteractorFactory(contextProvider, localDataSourceProvider, primaryDataSourceProvider);
    }

    public static RegisterInteractor newInstance(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        return new RegisterInteractor(context, tokenStore, authInterceptor);
    }

    /**
     * Queries all three providers on every call, in constructor order, and returns a new
     * RegisterInteractor each time.
     */
    @Override
    public RegisterInteractor get() {
        return newInstance(this.contextProvider.get(), this.localDataSourceProvider.get(), this.primaryDataSourceProvider.get());
    }
}
