package com.lanbetec.blitzandapp1.base;

import android.content.SharedPreferences;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import devliving.online.securedpreferencestore.SecuredPreferenceStore;

public abstract class PreferenceStore {
    private final Gson gson;
    private SharedPreferences preferences;
    private RxSharedPreferences store;

    public PreferenceStore(final Gson gson) {
        this.gson = gson;
        // Storage is ready as soon as the constructor returns, so subclasses can read and write
        // right after super().
        initStorage();
    }

    private void initStorage() {
        preferences = SecuredPreferenceStore.getSharedInstance();
        store = RxSharedPreferences.create(preferences);
    }

    /**
     * Returns false only when no preferences were obtained; apply() writes the removal
     * asynchronously.
     */
    public boolean remove(final String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
            return true;
        } else {
            return false;
        }
    }

    protected <T> T get(final String key, final Class<T> clazz) {
        final String json = store.getString(key).get();
        return gson.fromJson(json, clazz);
    }

    protected String getString(final String key) {
        // rx-preferences refuses a null default, so the absent key is read (as null) from the preferences themselves.
        return preferences.getString(key, null);
    }

    /**
     * Same as getString but with an empty default instead of null.
     */
    protected String getStringOrEmpty(final String key) {
        return store.getString(key, "").get();
    }


    /**
     * The object is turned into a string first and stored through putString.
     */
    protected <T> void put(final String key, final T object) {
        putString(key, gson.toJson(object));
    }

    protected void putString(final String key, final String value) {
        // rx-preferences 2.0.0 refuses null ("value == null"); a null value removes the key, as the
        // library's 1.x API did (e.g. RegistrationCache stores a null open_id for an e-mail sign-up).
        if (value == null) {
            remove(key);
            return;
        }
        store.getString(key).set(value);
    }
}
