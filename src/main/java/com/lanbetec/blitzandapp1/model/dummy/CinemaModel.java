/*
 * One cinema entry with a name, a distance, an int image and a selection flag, used as item type 1
 * in a multi-type list and passed between components as a Parcelable. Both public constructors
 * leave selected false, and setSelected changes it later. The parcel carries name, distance and
 * selected in that order, matching the Parcel constructor.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CinemaModel implements MultiItemEntity, Parcelable {
    private String name;
    private int image;
    private double distance;
    private boolean selected;
    private Object item;

    protected CinemaModel(Parcel in) {
        name = in.readString();
        distance = in.readDouble();
        selected = in.readByte() != 0;
    }

    /**
     * The two-argument form leaves image at 0.
     */
    public CinemaModel(String name, double distance) {
        this.name = name;
        this.distance = distance;
    }

    public CinemaModel(String name, double distance, int image) {
        this.name = name;
        this.distance = distance;
        this.image = image;
    }

    public double getDistance() {
        return distance;
    }

    public int getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<CinemaModel> CREATOR = new Creator<CinemaModel>() {
        @Override
        public CinemaModel createFromParcel(Parcel in) {
            return new CinemaModel(in);
        }

        @Override
        public CinemaModel[] newArray(int size) {
            return new CinemaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(distance);
        // Selection is written as 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
