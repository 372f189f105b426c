/*
 * Stateless event object; its constructor takes a Locale and keeps no fields.
 */
package com.lanbetec.blitzandapp1.event;

import java.util.Locale;

/**
 * Locale holder.
 */

public class LocaleHolder {

    public LocaleHolder(Locale locale) {
    }
}
