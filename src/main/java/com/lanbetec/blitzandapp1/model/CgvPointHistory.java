/*
 * Point-history entry that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: they write and read name,
 * type, date and amount in the same order. CREATOR calls that constructor when the framework
 * rebuilds an instance.
 */
package com.lanbetec.blitzandapp1.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CgvPointHistory implements Parcelable {
    /**
     * The framework uses this to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<CgvPointHistory> CREATOR = new Creator<CgvPointHistory>() {
        @Override
        public CgvPointHistory createFromParcel(Parcel in) {
            return new CgvPointHistory(in);
        }

        @Override
        public CgvPointHistory[] newArray(int size) {
            return new CgvPointHistory[size];
        }
    };
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("date")
    private String date;
    /**
     * Kept as a long, and the parcel writes it with writeLong.
     */
    @SerializedName("amount")
    private long amount;

    /**
     * Reads must follow the exact order of writeToParcel. A new field has to be added at the same
     * position in both, or later values shift into the wrong fields.
     */
    protected CgvPointHistory(Parcel in) {
        name = in.readString();
        type = in.readString();
        date = in.readString();
        amount = in.readLong();
    }

    /**
     * Get the amount.
     */
    public long getAmount() {
        return amount;
    }

    /**
     * Get the date.
     */
    public String getDate() {
        return date;
    }

    /**
     * Get the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Get the type.
     */
    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(date);
        dest.writeLong(amount);
    }
}
