/*
 * Dagger module that supplies the Application object as the Context, so the injected Context lives
 * as long as the app.
 */
package com.lanbetec.blitzandapp1.injection.module;

import android.app.Application;
import android.content.Context;

public class ContextModule {
  Context provideContext(Application application) {
    return application;
  }
}
