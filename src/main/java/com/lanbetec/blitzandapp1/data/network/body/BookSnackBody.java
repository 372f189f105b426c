/*
 * Snack-order request body holding a cinema id, an order map and a sale date string.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BookSnackBody {
    @SerializedName("cinema_id")
    private String cinema_id;
    /**
     * Gson writes this map as a JSON object, with each String key mapped to its Integer as a
     * number.
     */
    @SerializedName("orderData")
    private HashMap<String,Integer> orderData;
    @SerializedName("sale_date")
    private String sale_date;

    public BookSnackBody(String cinema_id, HashMap<String, Integer> orderData, String sale_date) {
        this.cinema_id = cinema_id;
        this.orderData = orderData;
        this.sale_date = sale_date;
    }
}
