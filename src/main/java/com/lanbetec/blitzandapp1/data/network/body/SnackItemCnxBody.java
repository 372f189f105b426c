/*
 * Request body with cinema_id, category_id and sale_date keys; it has no setters or getters, so
 * the constructor is the only place values are set.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SnackItemCnxBody {
    @SerializedName("cinema_id")
    private String cinema_id;

    @SerializedName("category_id")
    private String category_id;

    @SerializedName("sale_date")
    private String sale_date;

    public SnackItemCnxBody(String cinema_id, String category_id, String sale_date) {
        this.cinema_id = cinema_id;
        this.category_id = category_id;
        this.sale_date = sale_date;
    }
}
