/*
 * Injector contract for the application: a builder takes the Application, and build() returns an
 * injector whose inject fills a MainApp.
 */
package com.lanbetec.blitzandapp1.component;

import android.app.Application;

import com.lanbetec.blitzandapp1.MainApp;

/**
 * Application-level injector.
 */
public interface AppInjector {
  void inject(MainApp app);

  interface AppInjectorBuilder {
    public AppInjector build();
    public AppInjectorBuilder application(Application application);
  }
}
