/*
 * Request body that Gson serializes as a JSON object with one integer order_id key.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SelectOrderBody {
    @SerializedName("order_id")
    private int order_id;

    public SelectOrderBody(int order_id) {
        this.order_id = order_id;
    }
}
