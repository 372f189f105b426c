/*
 * Request body with a single coupon number, sent as coupon_number whatever the field is called.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class EcouponBody {
    @SerializedName("coupon_number")
    private String voucherNumber;

    public EcouponBody(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }
}
