/*
 * Holds one welcome-screen entry, an image URL, a link and an int type, which can come from Gson
 * decoding or from the public constructor and can be passed between components as a Parcelable.
 * The Parcel constructor reads image_url, link and type in the same order writeToParcel writes
 * them, so the two must change together.
 */
package com.lanbetec.blitzandapp1.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelcomeScreen implements Parcelable {
    /**
     * Both constructors overwrite these defaults with their arguments or the parcel contents,
     * including null if a null string is passed or was written.
     */
    @SerializedName("image_url")
    private String image_url="";
    @SerializedName("link")
    private String link="";
    @SerializedName("type")
    private int type=0;

    protected WelcomeScreen(Parcel in) {
        image_url = in.readString();
        link = in.readString();
        type = in.readInt();
    }

    /**
     * Builds an entry in code; the url argument is stored as image_url.
     */
    public WelcomeScreen(String url, String link, int type){
        this.image_url=url;
        this.link=link;
        this.type=type;
    }

    public static final Creator<WelcomeScreen> CREATOR = new Creator<WelcomeScreen>() {
        @Override
        public WelcomeScreen createFromParcel(Parcel in) {
            return new WelcomeScreen(in);
        }

        @Override
        public WelcomeScreen[] newArray(int size) {
            return new WelcomeScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(image_url);
        parcel.writeString(link);
        parcel.writeInt(type);
    }
}
