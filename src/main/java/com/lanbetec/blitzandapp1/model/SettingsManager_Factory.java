/*
 * Dagger factory that builds a SettingsManager from a Context provider and a Gson provider.
 */
package com.lanbetec.blitzandapp1.model;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public SettingsManager_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsManager get() {
    // Each get() pulls a Context and a Gson from the providers and constructs a new
    // SettingsManager; no instance is shared here.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SettingsManager_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new SettingsManager_Factory(contextProvider, gsonProvider);
  }

  /**
   * Lets the constructor be called without providers, as get() does after resolving them.
   */
  public static SettingsManager newInstance(Context context, Gson gson) {
    return new SettingsManager(context, gson);
  }
}
