/*
 * Stand-in for SpinnerDatePicker 2.x (com.github.drawers:SpinnerDatePicker,
 * com.tsongkha.spinnerdatepicker), which no registry here serves: only the members this app calls.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Day, month and year spinners (NumberPickers) kept within a minimum and maximum date.
 */
public class DatePicker extends FrameLayout {

    /**
     * currentDate holds one clamped date, which is mirrored into three NumberPickers. Every change
     * goes through setDate: updateDate, a new minimum or maximum, or a spinner move. setDate caps
     * the day at the month's length and then clamps the date to minDate and maxDate, which start
     * as 1 Jan 1900 and 31 Dec 2100. updateSpinners then narrows the month and day ranges in the
     * bounding year and month. A month or year move keeps the day where it can, so 31 March moved
     * to April becomes 30 April.
     */
    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private final Calendar currentDate = Calendar.getInstance();

    DatePicker(Context context, boolean showDaySpinner) {
        super(context);
        LinearLayout spinners = new LinearLayout(context);
        spinners.setOrientation(LinearLayout.HORIZONTAL);
        spinners.setGravity(Gravity.CENTER);
        daySpinner = new NumberPicker(context);
        monthSpinner = new NumberPicker(context);
        yearSpinner = new NumberPicker(context);
        spinners.addView(daySpinner);
        spinners.addView(monthSpinner);
        spinners.addView(yearSpinner);
        addView(spinners, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        daySpinner.setVisibility(showDaySpinner ? VISIBLE : GONE);

        minDate.clear();
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.clear();
        maxDate.set(2100, Calendar.DECEMBER, 31);

        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            Calendar date = (Calendar) currentDate.clone();
            if (picker == daySpinner) {
                date.set(Calendar.DAY_OF_MONTH, newVal);
            } else if (picker == monthSpinner) {
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.MONTH, newVal);
                date.set(Calendar.DAY_OF_MONTH, Math.min(currentDate.get(Calendar.DAY_OF_MONTH),
                        date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.YEAR, newVal);
                date.set(Calendar.DAY_OF_MONTH, Math.min(currentDate.get(Calendar.DAY_OF_MONTH),
                        date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        };
        daySpinner.setOnValueChangedListener(listener);
        monthSpinner.setOnValueChangedListener(listener);
        yearSpinner.setOnValueChangedListener(listener);
    }

    void setMinDate(long millis) {
        minDate.setTimeInMillis(millis);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    void setMaxDate(long millis) {
        maxDate.setTimeInMillis(millis);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    /**
     * @param monthOfYear 0-based month
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        setDate(year, monthOfYear, dayOfMonth);
    }

    private void setDate(int year, int monthOfYear, int dayOfMonth) {
        currentDate.clear();
        currentDate.set(year, monthOfYear, 1);
        currentDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
        updateSpinners();
    }

    private void updateSpinners() {
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);

        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));

        int minMonth = year == minDate.get(Calendar.YEAR) ? minDate.get(Calendar.MONTH) : Calendar.JANUARY;
        int maxMonth = year == maxDate.get(Calendar.YEAR) ? maxDate.get(Calendar.MONTH) : Calendar.DECEMBER;
        String[] shortMonths = new DateFormatSymbols().getShortMonths();
        String[] monthNames = new String[maxMonth - minMonth + 1];
        System.arraycopy(shortMonths, minMonth, monthNames, 0, monthNames.length);
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(minMonth);
        monthSpinner.setMaxValue(maxMonth);
        monthSpinner.setDisplayedValues(monthNames);

        boolean minMonthShown = year == minDate.get(Calendar.YEAR) && month == minDate.get(Calendar.MONTH);
        boolean maxMonthShown = year == maxDate.get(Calendar.YEAR) && month == maxDate.get(Calendar.MONTH);
        daySpinner.setMinValue(minMonthShown ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        daySpinner.setMaxValue(maxMonthShown ? maxDate.get(Calendar.DAY_OF_MONTH)
                : currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        yearSpinner.setValue(year);
        monthSpinner.setValue(month);
        daySpinner.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return currentDate.get(Calendar.DAY_OF_MONTH);
    }
}
