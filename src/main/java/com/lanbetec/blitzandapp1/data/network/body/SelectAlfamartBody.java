/*
 * Request body holding only the order id, sent as the JSON number order_id.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SelectAlfamartBody {
    @SerializedName("order_id")
    private int orderId;

    public SelectAlfamartBody(int orderId) {
        this.orderId = orderId;
    }
}
