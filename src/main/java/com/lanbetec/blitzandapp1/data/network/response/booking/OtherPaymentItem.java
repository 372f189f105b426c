package com.lanbetec.blitzandapp1.data.network.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A payment option from other-payment (id "1".."6": e-wallets and convenience stores). Passed to the
 * payment screens as a Parcelable.
 */
public class OtherPaymentItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Reads id then name, the order writeToParcel writes them.
     */
    protected OtherPaymentItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<OtherPaymentItem> CREATOR = new Creator<OtherPaymentItem>() {
        @Override
        public OtherPaymentItem createFromParcel(Parcel in) {
            return new OtherPaymentItem(in);
        }

        @Override
        public OtherPaymentItem[] newArray(int size) {
            return new OtherPaymentItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
