/*
 * Second-tier row of the booking list: a room row with item type 2 when built with a CinemaRoom,
 * or a row with item type 3 and no room when built with no arguments. The times list and the
 * selected flag are set afterwards through the setters; until then they are null and false.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BookingSubGroup implements MultiItemEntity {
    private int itemType;

    private CinemaRoom room;
    private List<BookingTime> times;

    private boolean selected;

    public BookingSubGroup() {
        this.itemType = 3;
    }

    public BookingSubGroup(CinemaRoom room) {
        this.room = room;
        itemType = 2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CinemaRoom getRoom() {
        return room;
    }

    public List<BookingTime> getTimes() {
        return times;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTimes(List<BookingTime> times) {
        this.times = times;
    }
}
