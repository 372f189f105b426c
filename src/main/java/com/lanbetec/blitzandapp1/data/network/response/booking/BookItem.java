/*
 * Holds one seat line of a booking as Gson reads it: the price, the seat number and row name, any
 * discount, and a voucher number. Each getter returns the parsed value as is.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BookItem {

    @SerializedName("price")
    private long price;
    @SerializedName("seat_number")
    private String seat_number;
    @SerializedName("seat_row_name")
    private String seat_row_name;
    @SerializedName("discount_name")
    private String discount_name;
    /**
     * The field name differs from its key: the value comes from real_discount_value, not
     * discount_value.
     */
    @SerializedName("real_discount_value")
    private long discount_value;
    @SerializedName("voucher_number")
    private String voucher_number;

    public String getDiscount_name() {
        return discount_name;
    }

    public long getDiscount_value() {
        return discount_value;
    }

    public long getPrice() {
        return price;
    }

    public String getSeat_number() {
        return seat_number;
    }

    public String getSeat_row_name() {
        return seat_row_name;
    }

    public String getVoucher_number() {
        return voucher_number;
    }
}
