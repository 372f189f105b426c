package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

public final class SettingsInteractorFactory implements e.b.c_2<LoginTokenPresenter> {
    private final h.a.a<Context> contextProvider;

    public SettingsInteractorFactory(h.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SettingsInteractorFactory create(h.a.a<Context> contextProvider) {
        return new SettingsInteractorFactory(contextProvider);
    }

    public static LoginTokenPresenter newInstance(Context context) {
        return new LoginTokenPresenter(context);
    }

    /**
     * Reads the context provider on every call and builds a fresh LoginTokenPresenter. Nothing is
     * cached between calls.
     */
    @Override
    public LoginTokenPresenter get() {
        return newInstance(this.contextProvider.get());
    }
}
