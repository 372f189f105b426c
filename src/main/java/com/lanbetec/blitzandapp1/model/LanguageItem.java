package com.lanbetec.blitzandapp1.model;

import java.util.Locale;

/**
 * A language the app can switch to: the name shown in the list and its locale.
 */
public class LanguageItem {
    private String name;
    private Locale locale;

    public LanguageItem(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }
}
