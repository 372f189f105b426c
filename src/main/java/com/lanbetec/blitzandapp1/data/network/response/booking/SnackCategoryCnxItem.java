/*
 * Holds one concession category as Gson reads it: its id, name, category and cinema ids, and the
 * list of SnackCnxItem entries found under the key conces. It is Parcelable so it can be passed
 * between Android components. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and nested items travel in SnackCnxItem's own parcel format.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SnackCategoryCnxItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("conce_category_id")
    private String conce_category_id;
    @SerializedName("cinema_id")
    private String cinema_id;
    /**
     * The field name differs from its key: the list comes from conces and is exposed through
     * getData.
     */
    @SerializedName("conces")
    private List<SnackCnxItem> data;

    /**
     * The read order must match writeToParcel exactly; reordering either side shifts every later
     * value.
     */
    protected SnackCategoryCnxItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        conce_category_id = in.readString();
        cinema_id = in.readString();
        // Builds each nested item through SnackCnxItem.CREATOR, so only the fields that
        // SnackCnxItem parcels survive. A null list, written by writeTypedList as a null marker,
        // reads back as null.
        data = in.createTypedArrayList(SnackCnxItem.CREATOR);
    }

    public static final Creator<SnackCategoryCnxItem> CREATOR = new Creator<SnackCategoryCnxItem>() {
        @Override
        public SnackCategoryCnxItem createFromParcel(Parcel in) {
            return new SnackCategoryCnxItem(in);
        }

        @Override
        public SnackCategoryCnxItem[] newArray(int size) {
            return new SnackCategoryCnxItem[size];
        }
    };

    public String getCinema_id() {
        return cinema_id;
    }

    public String getConce_category_id() {
        return conce_category_id;
    }

    public List<SnackCnxItem> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(conce_category_id);
        dest.writeString(cinema_id);
        dest.writeTypedList(data);
    }
}
