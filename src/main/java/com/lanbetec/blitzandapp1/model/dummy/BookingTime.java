/*
 * One showtime entry with start and end strings and an availability flag, shown as item type 4 in
 * the multi-type booking list and passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor use the same order: time, then end, then availability as a byte.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BookingTime implements MultiItemEntity, Parcelable {
    private String time;
    private String end;
    private boolean available;

    protected BookingTime(Parcel in) {
        time = in.readString();
        end = in.readString();
        available = in.readByte() != 0;
    }

    public BookingTime(String time, String end, boolean available) {
        this.time = time;
        this.end = end;
        this.available = available;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Fixed at 4, apart from the group types 0 and 1 and the subgroup types 2 and 3, so the
     * adapter can tell the row kinds apart.
     */
    @Override
    public int getItemType() {
        return 4;
    }

    public String getTime() {
        return time;
    }

    public boolean isAvailable() {
        return available;
    }

    public static final Creator<BookingTime> CREATOR = new Creator<BookingTime>() {
        @Override
        public BookingTime createFromParcel(Parcel in) {
            return new BookingTime(in);
        }

        @Override
        public BookingTime[] newArray(int size) {
            return new BookingTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(end);
        // true is written as 1 and false as 0; the Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (available ? 1 : 0));
    }
}
