/*
 * Static helper that assigns the given SettingsManager to a LocationDialogFragment's
 * settingsManager field.
 */
package com.lanbetec.blitzandapp1.dialog;

import com.lanbetec.blitzandapp1.model.SettingsManager;

public final class LocationDialogFragmentInjector {
  public static void injectSettingsManager(LocationDialogFragment target,
      SettingsManager settingsManager) {
    target.settingsManager = settingsManager;
  }
}
