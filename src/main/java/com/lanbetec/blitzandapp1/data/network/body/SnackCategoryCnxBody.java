/*
 * Request body that Gson serializes as a JSON object with cinema_id and sale_date string keys,
 * both set once through the constructor.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SnackCategoryCnxBody {
    @SerializedName("cinema_id")
    private String cinema_id;

    @SerializedName("sale_date")
    private String sale_date;

    public SnackCategoryCnxBody(String cinema_id, String sale_date) {
        this.cinema_id = cinema_id;
        this.sale_date = sale_date;
    }
}
