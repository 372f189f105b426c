/*
 * Dagger factory that supplies a Context. On each get() it asks the Application provider for the
 * Application and passes it to ContextModule.provideContext. The static helpers let callers build
 * the factory or call the module directly without a provider.
 */
package com.lanbetec.blitzandapp1.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(ContextModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override public Context get() {
    // The provider is queried on every call, so the factory itself holds no Application reference.
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static Context proxyProvideContext(ContextModule instance, Application application) {
    // A null from the module throws NullPointerException with this message instead of handing null
    // to the injection target.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static ContextFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }
}
