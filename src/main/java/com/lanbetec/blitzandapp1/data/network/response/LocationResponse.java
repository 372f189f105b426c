/*
 * Parses a location list under data; each LocationData has an id, a name and a cinema count, and
 * implements Parcelable so it can travel between Android components in a Bundle or Intent.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResponse extends BaseResponse {

    @SerializedName("data")
    private List<LocationData> data;

    public List<LocationData> getData() {
        return data;
    }

    public static class LocationData implements Parcelable {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("cinema_count")
        private int cinemaCount;

        /**
         * No-arg constructor lets Gson create instances before it fills the fields.
         */
        public LocationData() {
        }

        /**
         * Builds a location by hand; cinemaCount stays 0.
         */
        public LocationData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Returns the name, or an empty string when it is null, so text built from toString never
         * shows the word null.
         */
        @Override
        public String toString() {
            return this.name == null ? "" : this.name;
        }

        /**
         * Reads id, name and then cinemaCount, the same order writeToParcel writes them; changing
         * one order without the other puts values into the wrong fields.
         */
        protected LocationData(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.cinemaCount = in.readInt();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild LocationData objects and arrays from
         * a Parcel.
         */
        public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
            @Override
            public LocationData createFromParcel(Parcel in) {
                return new LocationData(in);
            }

            @Override
            public LocationData[] newArray(int size) {
                return new LocationData[size];
            }
        };

        public int getCinemaCount() {
            return cinemaCount;
        }

        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.cinemaCount);
        }
    }
}
