/*
 * Read-only Gson target for a single voucher's full record: the same number, expiry, type, name
 * and value keys as VoucherAvailable, plus description, terms and conditions, barcode and
 * how-to-use text, all kept as the strings from the response.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class VoucherDetail {

    @SerializedName("number")
    private String number;
    @SerializedName("expired_date")
    private String expired_date;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private int value;
    @SerializedName("description")
    private String description;
    @SerializedName("terms_and_conditions")
    private String terms_and_conditions;
    @SerializedName("barcode")
    private String barcode;
    /**
     * This annotation applies to how_to_use below; the blank line between them does not detach it.
     */
    @SerializedName("how_to_use")

    private String how_to_use;

    public String getBarcode() {
        return barcode;
    }

    public String getDescription() {
        return description;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public String getHow_to_use() {
        return how_to_use;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTerms_and_conditions() {
        return terms_and_conditions;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
