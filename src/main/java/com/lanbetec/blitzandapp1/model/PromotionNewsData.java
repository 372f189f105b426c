/*
 * Holds a promotion or news item parsed by Gson and made Parcelable so it can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes six fields, and the Parcel constructor
 * reads them back in the same order. The static CREATOR is how Android reaches that constructor.
 */
package com.lanbetec.blitzandapp1.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionNewsData implements Parcelable {
   
    public static final Parcelable.Creator<PromotionNewsData> CREATOR;

    @SerializedName("id")
    private String id;

    @SerializedName("image_url")
    private String image_url;

    /**
     * The title comes as two keys, title_id and title_en, each with its own getter.
     */
    @SerializedName("title_id")
    private String title_id;

    @SerializedName("title_en")
    private String title_en;

    @SerializedName("input_date")
    private String input_date;

    @SerializedName("featured_rank")
    private int featured_rank;

    public String getInput_date() {
        return input_date;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_id() {
        return title_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getId() {
        return id;
    }

    protected PromotionNewsData(Parcel in) {
        // Reads must follow writeToParcel exactly: id, image_url, title_id, title_en and
        // input_date as strings, then featured_rank as an int; reordering either side shifts every
        // later field.
        featured_rank = 0;
        id = in.readString();
        image_url = in.readString();
        title_id = in.readString();
        title_en = in.readString();
        input_date = in.readString();
        featured_rank = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(image_url);
        dest.writeString(title_id);
        dest.writeString(title_en);
        dest.writeString(input_date);
        dest.writeInt(featured_rank);
    }

    public int getFeatured_rank() {
        return featured_rank;
    }


    static {
        // Android looks up this public static CREATOR to rebuild instances; newArray only
        // allocates an array of nulls of the given size.
        CREATOR = new Creator<PromotionNewsData>() {
            @Override
            public PromotionNewsData createFromParcel(Parcel in) {
                return new PromotionNewsData(in);
            }

            @Override
            public PromotionNewsData[] newArray(int size) {
                return new PromotionNewsData[size];
            }
        };
    }
}
