/*
 * Request body pairing a coupon number with an order id; Gson writes both fields under the JSON
 * keys given in their annotations.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class AddEcouponBody {
    @SerializedName("coupon_number")
    private String voucherNumber;
    @SerializedName("order_id")
    private int order_id;

    public AddEcouponBody(String voucherNumber, int order_id) {
        this.voucherNumber = voucherNumber;
        this.order_id = order_id;
    }
}
