package com.lanbetec.blitzandapp1.base;

import android.content.SharedPreferences;

public abstract class PreferenceStore {
    private final d.g.c.f_2 gson;
    private SharedPreferences preferences;
    private d.e.a.a.g_2 store;

    public PreferenceStore(final d.g.c.f_2 gson) {
        this.gson = gson;
        // Storage is ready as soon as the constructor returns, so subclasses can read and write
        // right after super().
        initStorage();
    }

    private void initStorage() {
        preferences = f.a.a.e_2.h();
        store = d.e.a.a.g_2.a(preferences);
    }

    /**
     * Returns false only when no preferences were obtained; apply() writes the removal
     * asynchronously.
     */
    public boolean remove2(final String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
            return true;
        } else {
            return false;
        }
    }

    protected <T> T get(final String key, final Class<T> clazz) {
        final String json = (String) store.j(key).b();
        return gson.i(json, clazz);
    }

    protected String getString(final String key) {
        return (String) store.k(key, null).b();
    }

    /**
     * Same as getString but with an empty default instead of null.
     */
    protected String getStringOrEmpty(final String key) {
        return (String) store.k(key, "").b();
    }


    /**
     * The object is turned into a string first and stored through putString.
     */
    protected <T> void put(final String key, final T object) {
        putString(key, gson.r(object));
    }

    protected void putString(final String key, final String value) {
        store.j(key).c(value);
    }
}
