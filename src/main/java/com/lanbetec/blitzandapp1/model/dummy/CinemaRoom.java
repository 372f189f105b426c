/*
 * Names a room and attaches its CinemaType, and can be parcelled with the type nested inside it.
 * writeToParcel writes the name and then the type, and the Parcel constructor reads them back in
 * that order, using CinemaType's class loader to rebuild the nested object.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import android.os.Parcel;
import android.os.Parcelable;

public class CinemaRoom implements Parcelable {
    private String name;
    private CinemaType type;

    protected CinemaRoom(Parcel in) {
        name = in.readString();
        type = in.readParcelable(CinemaType.class.getClassLoader());
    }

    public CinemaRoom(String name, CinemaType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public CinemaType getType() {
        return type;
    }

    public static final Creator<CinemaRoom> CREATOR = new Creator<CinemaRoom>() {
        @Override
        public CinemaRoom createFromParcel(Parcel in) {
            return new CinemaRoom(in);
        }

        @Override
        public CinemaRoom[] newArray(int size) {
            return new CinemaRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeParcelable records the class name before the object's own fields, so readParcelable
        // can find CinemaType's CREATOR; a null type is written as a null marker and reads back as
        // null.
        dest.writeParcelable(type, flags);
    }
}
