package com.lanbetec.blitzandapp1.data.network.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A virtual-account bank from virtual-account-banks; id is the bank code (e.g. BMRI). Passed to the
 * transfer screens as a Parcelable.
 */
public class BankItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Reads id then name, the order writeToParcel writes them.
     */
    protected BankItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<BankItem> CREATOR = new Creator<BankItem>() {
        @Override
        public BankItem createFromParcel(Parcel in) {
            return new BankItem(in);
        }

        @Override
        public BankItem[] newArray(int size) {
            return new BankItem[size];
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
