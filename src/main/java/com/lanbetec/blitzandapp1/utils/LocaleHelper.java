/*
 * Chooses the app's display locale, stores its language and country in the "pref_static"
 * preferences, and builds a Context whose resources use it. wrapContext reads the saved pair or
 * forces en-US, then applyLocale resolves the Locale, records it in currentLocale and hands it to
 * updateContext. Saving goes through saveLocale, which fills gaps, then persistLocale, which
 * writes both prefs and posts a LocaleHolder event.
 */
package com.lanbetec.blitzandapp1.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.lanbetec.blitzandapp1.event.LocaleHolder;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LocaleHelper {

    /**
     * Shared by every caller; set by applyLocale and persistLocale, and set to en-US by getLocale
     * if still null.
     */
    private static Locale currentLocale;
    private static final Locale defaultLocale = new Locale("en", "US");

    public LocaleHelper() {
    }

    public static Locale getLocale() {
        if (currentLocale == null) {
            currentLocale = new Locale("en", "US");
        }

        return currentLocale;
    }

    public static Locale getDefaultLocale() {
        return defaultLocale;
    }

    public static String getPrefCountry(Context context) {
        return Utils.loadPrefStr(context, "pref_static", "p_country");
    }

    public static String getPrefLanguage(Context context) {
        return Utils.loadPrefStr(context, "pref_static", "p_lang");
    }

    public static Context wrapContext(Context context, boolean isUseDefault) {
        String lang;
        String country;
        // With isUseDefault the en-US pair is also saved, which posts a locale event.
        if (!isUseDefault) {
            lang = getPrefLanguage(context);
            country = getPrefCountry(context);
        } else {
            lang = "en";
            country = "US";
            saveLocale(context, lang, country);
        }

        return applyLocale(context, lang, country);
    }

    public static Context applyLocale(Context context, String lang, String country) {
        Locale newLocale;
        // The value "system" takes the device's first locale and saves nothing, so the stored
        // "system" choice stays in place.
        if (lang.equals("system")) {
            newLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Resources.getSystem().getConfiguration().getLocales().get(0)
                    : Resources.getSystem().getConfiguration().locale;
        } else {
            // Empty language falls back to en-US and is saved; an empty country is filled only for
            // this call, e.g. "in" gives in-ID and "fr" gives fr-US.
            if (TextUtils.isEmpty(lang)) {
                lang = "en";
                country = "US";
                saveLocale(context, lang, country);
            } else if (TextUtils.isEmpty(country)) {
                country = (lang.equals("in")) ? "ID" : "US";
            }

            newLocale = new Locale(lang, country);
        }

        currentLocale = newLocale;
        return updateContext(context, newLocale);
    }

    private static Context updateContext(Context context, Locale newLocale) {
        // From API 24 a new configured context is returned and must be used; older versions change
        // the given context's resources in place and return it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context, newLocale);
        } else {
            updateLegacyConfiguration(context, newLocale);
            return context;
        }
    }

    public static void saveLocale(Context context, String lang, String country) {
        if (TextUtils.isEmpty(lang)) {
            lang = "en";
            country = "US";
        } else if (TextUtils.isEmpty(country)) {
            country = (lang.equals("in")) ? "ID" : "US";
        }

        persistLocale(context, new Locale(lang, country));
    }

    public static void persistLocale(Context context, Locale newLocale) {
        currentLocale = newLocale;
        Utils.savePrefStr(context, "pref_static", "p_lang", newLocale.getLanguage());
        Utils.savePrefStr(context, "pref_static", "p_country", newLocale.getCountry());
        // Posted on every save, including the forced en-US ones from wrapContext and applyLocale.
        EventBus.getDefault().post(new LocaleHolder(newLocale));
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateLegacyConfiguration(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Layout direction needs API 17, so right-to-left locales get mirrored layouts only from
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
