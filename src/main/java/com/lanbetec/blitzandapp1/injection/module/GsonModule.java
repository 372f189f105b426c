/*
 * Dagger module that supplies a default Gson instance with no custom type adapters.
 */
package com.lanbetec.blitzandapp1.injection.module;

import com.google.gson.Gson;

public class GsonModule {
  Gson provideGson() {
    return new Gson();
  }
}
