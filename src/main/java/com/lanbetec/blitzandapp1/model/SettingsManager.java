/*
 * Stores app settings in the "cgv_settings" preferences group through BasePrefStore: the selected
 * location id, a shown flag and a saved int date, each under its own key. Each save method pairs
 * with one getter that reads the same key.
 */
package com.lanbetec.blitzandapp1.model;

import android.content.Context;

import com.lanbetec.blitzandapp1.base.BasePrefStore;

import com.google.gson.Gson;

public class SettingsManager extends BasePrefStore {
    private static final String PREFERENCES = "cgv_settings";
    private static final String SELECTED_LOCATION_ID = "location_id";
    private static final String IS_SHOWED = "is_need_show";
    private static final String SAVED_DATE = "saved_date";

    public SettingsManager(Context context, Gson gson) {
        super(context, gson);
    }

    @Override
    public String getPreferencesGroup() {
        return PREFERENCES;
    }

    public void saveSelectedLocation(String locId) {
        saveData(SELECTED_LOCATION_ID, locId);
    }

    public void saveDate(int date){
        saveData(SAVED_DATE,date);
    }

    public void setShowed(boolean show) {
        saveData(IS_SHOWED, show);
    }

    public String getSelectedLocationId() {
        // When no location id has been saved, the "000" passed here is returned instead.
        return getString(SELECTED_LOCATION_ID, "000");
    }

    public boolean IsShowed() {
        return getBoolean(IS_SHOWED);
    }

    public int getDate(){
        return getInteger(SAVED_DATE);
    }
}
