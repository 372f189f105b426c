/*
 * Dagger factory that returns LoginTokenPresenter objects, not a settings interactor. Each get()
 * call takes a Context from the provider and builds a new presenter from it.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsInteractorFactory implements Factory<LoginTokenPresenter> {
    private final Provider<Context> contextProvider;

    public SettingsInteractorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SettingsInteractorFactory create(Provider<Context> contextProvider) {
        return new SettingsInteractorFactory(contextProvider);
    }

    /**
     * Static path for callers that already have a Context and need no provider.
     */
    public static LoginTokenPresenter newInstance(Context context) {
        return new LoginTokenPresenter(context);
    }

    @Override
    public LoginTokenPresenter get() {
        return newInstance(this.contextProvider.get());
    }
}
