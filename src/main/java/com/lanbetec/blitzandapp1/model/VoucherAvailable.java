/*
 * Read-only Gson target for one voucher in a list, holding its number, expiry date, type, name and
 * value from the same-named JSON keys, with the expiry kept as the raw string.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class VoucherAvailable {
    @SerializedName("number")
    private String number;
    @SerializedName("expired_date")
    private String expired_date;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    /**
     * Decoded as an int, so a fractional JSON number or one outside the int range makes Gson's
     * decoding fail.
     */
    @SerializedName("value")
    private int value;

    public String getExpired_date() {
        return expired_date;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
