/*
 * Dagger factory that supplies Gson. Each get() goes through proxyProvideGson to
 * GsonModule.provideGson, which builds a new default Gson. As a result every call returns a fresh
 * instance.
 */
package com.lanbetec.blitzandapp1.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override public Gson get() {
    return proxyProvideGson(module);
  }

  public static GsonFactory create(GsonModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(GsonModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
