/*
 * Shows each showtime's start time in a grid cell and makes the sold-out label visible when no
 * seats remain or the schedule is unavailable; otherwise the label is made invisible but keeps its
 * space.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.schedule.Schedule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookingItemAdapter extends BaseQuickAdapter<Schedule, BaseViewHolder> {
    public BookingItemAdapter(List<Schedule> data) {
        super(R.layout.item_booking_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Schedule item) {
        helper.setText(R.id.tv_time, item.getStartTime())
                .setVisible(R.id.tv_soldout, item.getRemainingSeatCount() == 0 || !item.isAvailable());
    }
}
