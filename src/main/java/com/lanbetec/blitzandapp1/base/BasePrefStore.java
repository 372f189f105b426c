package com.lanbetec.blitzandapp1.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A group of values in its own SharedPreferences file, named by getPreferencesGroup(). Every value
 * is stored as its Gson JSON text, so objects, lists and plain values are read back the same way.
 */
public abstract class BasePrefStore {
    private final Context context;
    private final Gson gson;
    private SharedPreferences preferences;

    public BasePrefStore(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public abstract String getPreferencesGroup();

    /**
     * Opened on first use, since the group name comes from the subclass.
     */
    protected SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(getPreferencesGroup(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void saveData(String key, Object value) {
        getPreferences().edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getData(String key, Class<T> clazz) {
        String json = getPreferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = getPreferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public void clearData(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public String getString(String key, String defaultValue) {
        String value = getData(key, String.class);
        return value == null ? defaultValue : value;
    }

    /**
     * 0 when nothing is stored.
     */
    public int getInteger(String key) {
        Integer value = getData(key, Integer.class);
        return value == null ? 0 : value;
    }

    /**
     * 0 when nothing is stored.
     */
    public long getLong(String key) {
        Long value = getData(key, Long.class);
        return value == null ? 0L : value;
    }

    /**
     * False when nothing is stored.
     */
    public boolean getBoolean(String key) {
        Boolean value = getData(key, Boolean.class);
        return value != null && value;
    }
}
