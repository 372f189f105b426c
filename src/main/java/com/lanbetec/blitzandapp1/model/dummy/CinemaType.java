/*
 * Describes a room type with a title, an int image and an optional list of CinemaPrice entries;
 * the two-argument constructor leaves prices null. As a Parcelable it writes the title and then
 * the image, and the Parcel constructor reads those two back in the same order.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CinemaType implements Parcelable {
    private String title;
    private int image;
    private List<CinemaPrice> prices;

    public CinemaType(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public CinemaType(String title, int image, List<CinemaPrice> prices) {
        this.title = title;
        this.image = image;
        this.prices = prices;
    }

    /**
     * Reads title and then image, the reverse of nothing else: the order must stay identical to
     * writeToParcel or the int would be read where a string is expected.
     */
    protected CinemaType(Parcel in) {
        title = in.readString();
        image = in.readInt();
    }

    public static final Creator<CinemaType> CREATOR = new Creator<CinemaType>() {
        @Override
        public CinemaType createFromParcel(Parcel in) {
            return new CinemaType(in);
        }

        @Override
        public CinemaType[] newArray(int size) {
            return new CinemaType[size];
        }
    };

    public int getImage() {
        return image;
    }

    public List<CinemaPrice> getPrices() {
        return prices;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(image);
    }
}
