/*
 * Holds one concession sale: a string id, a name and a sale amount as a long, bound to the keys
 * conce_id, conce_name and sale_amount; it has only getters.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BookSnack {

    @SerializedName("conce_id")
    private String conce_id;

    @SerializedName("conce_name")
    private String conce_name;

    @SerializedName("sale_amount")
    private long sale_amount;

    public String getConce_id() {
        return conce_id;
    }

    public String getConce_name() {
        return conce_name;
    }

    public long getSale_amount() {
        return sale_amount;
    }
}
