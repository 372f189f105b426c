/*
 * Lists one selectable day per item and highlights a single chosen day. The constructor fills the
 * data from start up to end. Binding reads selectedPosition to colour the chosen row, and
 * selectPosition moves it, rebinds all rows and reports the new index to the callback. Only the
 * first item is a sticky header.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.callback.ValueCallback;
import com.lanbetec.blitzandapp1.model.CalendarItem;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jay.widget.StickyHeaders;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends BaseQuickAdapter<CalendarItem, BaseViewHolder> implements StickyHeaders {

    /**
     * -1 means nothing is selected yet; call getSelectedItem only after a selection, since index
     * -1 is out of range.
     */
    private int selectedPosition = -1;
    private ValueCallback dateSelectListener = null;

    public CalendarAdapter(Context context, Calendar start, Calendar end) {
        super(R.layout.item_calendar);

        this.mData = new ArrayList<>();

        buildDays(context, start, end);
    }

    // One item per day from start (inclusive) to end (exclusive); the first one is labelled "today"
    private void buildDays(Context context, Calendar start, Calendar end) {
        this.mData.clear();
        // Cloned so that stepping the date does not move the caller's start instance.
        Calendar itm = (Calendar) start.clone();
        long endTs = end.getTimeInMillis();
        // Example: start at 00:00 on a Monday and end at 00:00 on Thursday give three items
        // labelled today, Tue and Wed. If end is not after start, the list stays empty.
        while (itm.getTimeInMillis() < endTs) {
            this.mData.add(new CalendarItem(
                    this.mData.size() == 0 ? context.getString(R.string.today)
                            : DateFormatUtils.formatDateWithTimeZone(itm.getTime(), "EEE",
                            LocaleHelper.getLocale(), itm.getTimeZone()),
                    itm.getTimeInMillis(), false
            ));
            // Steps one calendar day rather than a fixed count of milliseconds, so the time of day
            // stays the same across daylight-saving shifts.
            itm.add(Calendar.DATE, 1);
        }
    }

    @Override
    public boolean isStickyHeader(int position) {
        return position == 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarItem item) {
        int position = holder.getLayoutPosition();
        // Name colour is red when selected, dark for the first (today) item and grey otherwise;
        // the day number is white when selected and light grey for disabled days.
        boolean isSelected = position == selectedPosition;
        holder.setText(R.id.tv_name, item.getText())
                .setText(R.id.tv_day, String.valueOf(DateFormatUtils.formatMillis(item.getMillis(), "dd")))
                .setBackgroundRes(R.id.v_background, isSelected ? R.color.red_harley : android.R.color.transparent)
                .setTextColor(R.id.tv_name, isSelected ? ContextCompat.getColor(mContext, R.color.red_harley) :
                        (holder.getLayoutPosition() == 0 ?
                                ContextCompat.getColor(mContext, R.color.dark_charcoal) : ContextCompat.getColor(mContext, R.color.gray_malta_50)))
                .setTextColor(R.id.tv_day,
                        ContextCompat.getColor(mContext, isSelected ?
                                R.color.white : (item.isDisabled() ? R.color.gray_malta_30 : R.color.dark_charcoal)));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CalendarItem getSelectedItem() {
        return this.mData.get(selectedPosition);
    }

    public void selectPosition(int position) {
        CalendarItem item = getItem(position);
        // Re-selecting the current day, negative positions, positions with no item and disabled
        // days are all ignored, so the listener fires only on a real change.
        if (selectedPosition != position && position > -1 && item != null && !item.isDisabled()) {
            selectedPosition = position;
            notifyDataSetChanged();
            if (dateSelectListener != null) {
                // The callback gets the list index, not the day's millis; use getSelectedItem to
                // get the date.
                dateSelectListener.onValue(position);
            }
        }
    }

    public void setDateSelectListener(ValueCallback dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
