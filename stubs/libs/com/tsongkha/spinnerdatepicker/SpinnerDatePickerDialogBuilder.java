/*
 * Stand-in for SpinnerDatePicker 2.x (com.github.drawers:SpinnerDatePicker,
 * com.tsongkha.spinnerdatepicker), which no registry here serves: only the members this app calls.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Builds a {@link DatePickerDialog}. Months are 0-based.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callBack;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private final Calendar defaultDate = new java.util.GregorianCalendar(1980, 0, 1);
    private final Calendar minDate = new java.util.GregorianCalendar(1900, 0, 1);
    private final Calendar maxDate = new java.util.GregorianCalendar(2100, 0, 1);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        defaultDate.clear();
        defaultDate.set(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthIndexedFromZero, int day) {
        maxDate.clear();
        maxDate.set(year, monthIndexedFromZero, day);
        return this;
    }

    public DatePickerDialog build() {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
            throw new IllegalArgumentException("Max date is not after Min date");
        }
        return new DatePickerDialog(context, callBack, defaultDate, minDate, maxDate, showTitle, showDaySpinner);
    }
}
