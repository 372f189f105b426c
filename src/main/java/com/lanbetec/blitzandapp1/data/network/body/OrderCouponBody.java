/*
 * Request body linking an int order id to a coupon number and a discount code.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class OrderCouponBody {
    @SerializedName("order_id")
    private int order_id;
    @SerializedName("coupon_number")
    private String coupon_number;
    @SerializedName("discount_code")
    private String discount_code;

    /**
     * The arguments run order id, coupon number, discount code; because both of the last two are
     * Strings, swapping them still compiles.
     */
    public OrderCouponBody(int order_id, String coupon_number, String discount_code) {
        this.order_id = order_id;
        this.coupon_number = coupon_number;
        this.discount_code = discount_code;
    }
}
