/*
 * Holds one concession item as Gson reads it, plus a local count num that the selection screen
 * changes through addNum, decNum and setNum. It is Parcelable, but only id, name, category,
 * cinema, conce id, sale date, price and num are parceled. After a parcel round trip,
 * voucher_number, discount_name and discount_value read back as null or 0. The image address is
 * built from conce_id instead of coming from the reply.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SnackCnxItem implements Parcelable {

    /**
     * Selected quantity, starting at 0. addNum and decNum keep it between 0 and the limit they are
     * given, but setNum writes any value directly.
     */
    private int num = 0;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("conce_category_id")
    private String conce_category_id;
    @SerializedName("cinema_id")
    private String cinema_id;
    @SerializedName("conce_id")
    private String conce_id;
    @SerializedName("sale_date")
    private String sale_date;
    @SerializedName("voucher_number")
    private String voucher_number;
    @SerializedName("discount_name")
    private String discount_name;
    /**
     * The value comes from the key real_discount_value, not discount_value.
     */
    @SerializedName("real_discount_value")
    private long discount_value;
    @SerializedName("price")
    private long price;

    private String img_url;

    /**
     * Reads fields in the exact order writeToParcel writes them, ending with price as a long and
     * num as an int.
     */
    protected SnackCnxItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        conce_category_id = in.readString();
        cinema_id = in.readString();
        conce_id = in.readString();
        sale_date = in.readString();
        price = in.readLong();
        num = in.readInt();
    }

    public static final Creator<SnackCnxItem> CREATOR = new Creator<SnackCnxItem>() {
        @Override
        public SnackCnxItem createFromParcel(Parcel in) {
            return new SnackCnxItem(in);
        }

        @Override
        public SnackCnxItem[] newArray(int size) {
            return new SnackCnxItem[size];
        }
    };

    /**
     * Increments the selected count while it is below the limit.
     *
     * @param maxLimit highest count allowed
     * @return whether the count was incremented
     */
    public boolean addNum(int maxLimit) {
        // With maxLimit 3, a count of 2 becomes 3 and returns true, and a count of 3 returns false
        // unchanged. A maxLimit of 0 or less never allows an increment.
        if (num < maxLimit) {
            num += 1;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decrements the selected count while it is above zero.
     *
     * @return whether the count was decremented
     */
    public boolean decNum() {
        // At 0 the call returns false and leaves the count at 0, so it never goes negative.
        if (num > 0) {
            num -= 1;
            return true;
        } else {
            return false;
        }
    }

    public String getCinema_id() {
        return cinema_id;
    }

    public String getConce_category_id() {
        return conce_category_id;
    }

    public String getConce_id() {
        return conce_id;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public long getDiscount_value() {
        return discount_value;
    }

    public String getId() {
        return id;
    }

    /**
     * Concatenates a fixed base, the conce id and .png; a null conce id puts the text null into
     * the address.
     */
    public String getImg_url() {
        return "https://cdn.cinema.example/uploads/concessions/" + getConce_id() + ".png";
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public long getPrice() {
        return price;
    }

    public String getSale_date() {
        return sale_date;
    }

    public String getVoucher_number() {
        return voucher_number;
    }

    /**
     * Performs no range check, so a count set outside 0 to the limit stays there until addNum or
     * decNum moves it.
     */
    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same order as the parcel constructor; any field added here must also be read there,
        // at the same position.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(conce_category_id);
        dest.writeString(cinema_id);
        dest.writeString(conce_id);
        dest.writeString(sale_date);
        dest.writeLong(price);
        dest.writeInt(num);
    }
}
