package com.lanbetec.blitzandapp1.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the selector dialog, handed over in its arguments as a Parcelable list.
 */
public class SelectorItem implements Parcelable {
    private String id;
    private String name;

    public SelectorItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id then name, the order writeToParcel writes them.
     */
    protected SelectorItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<SelectorItem> CREATOR = new Creator<SelectorItem>() {
        @Override
        public SelectorItem createFromParcel(Parcel in) {
            return new SelectorItem(in);
        }

        @Override
        public SelectorItem[] newArray(int size) {
            return new SelectorItem[size];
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
