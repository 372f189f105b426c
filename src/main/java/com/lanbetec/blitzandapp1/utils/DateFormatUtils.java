/*
 * Formats and parses dates with SimpleDateFormat. The millisecond and conversion helpers use the
 * locale from LocaleHelper; the other methods take the locale from the caller. A fresh formatter
 * is built on every call because SimpleDateFormat holds mutable state and is not thread-safe.
 */
package com.lanbetec.blitzandapp1.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatUtils {

    public static final String formatMillis(long timestamp, String pattern) {
        // No time zone is set, so the device's default zone decides the printed time.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, LocaleHelper.getLocale());
        return sdf.format(new Date(timestamp));
    }

    public static final String convertDateFormat(String dateString, String input, String output) {
        Date date = parseDate(dateString, input, LocaleHelper.getLocale());
        return formatDate(date, output, LocaleHelper.getLocale());
    }

    public static final String formatDate(Date date, String pattern, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        return sdf.format(date);
    }

    public static final String formatDateWithTimeZone(Date date, String pattern, Locale locale, TimeZone timezone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        sdf.setTimeZone(timezone);
        return sdf.format(date);
    }

    public static final Date parseDate(String dateString, String pattern, Locale locale){
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            date = sdf.parse(dateString);
        }catch (Exception ex){
            // Any parse failure yields the current time. For example, "abc" with "yyyy-MM-dd"
            // returns now, and convertDateFormat then prints today's date in the output pattern.
            date = new Date();
        }
        return date;
    }
}
