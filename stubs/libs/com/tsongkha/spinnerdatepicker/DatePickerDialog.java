/*
 * Stand-in for SpinnerDatePicker 2.x (com.github.drawers:SpinnerDatePicker,
 * com.tsongkha.spinnerdatepicker), which no registry here serves: only the members this app calls.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * A dialog holding a {@link DatePicker}; OK reports the picked date to the callback.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker mDatePicker;
    private final OnDateSetListener mCallBack;
    private final boolean mShowTitle;

    DatePickerDialog(Context context, OnDateSetListener callBack, Calendar defaultDate, Calendar minDate,
                     Calendar maxDate, boolean showTitle, boolean showDaySpinner) {
        super(context);
        mCallBack = callBack;
        mShowTitle = showTitle;
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        mDatePicker = new DatePicker(context, showDaySpinner);
        mDatePicker.setMinDate(minDate.getTimeInMillis());
        mDatePicker.setMaxDate(maxDate.getTimeInMillis());
        mDatePicker.updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));
        setView(mDatePicker);
        updateTitle();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    /**
     * @param monthOfYear 0-based month
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
        updateTitle();
    }

    private void updateTitle() {
        if (mShowTitle) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(calendar.getTime()));
        } else {
            setTitle(" ");
        }
    }

    /**
     * Called with the picked date when OK is pressed.
     */
    public interface OnDateSetListener {
        /**
         * @param monthOfYear 0-based month
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
