/*
 * Order payment body for this channel, with the same six fields and JSON keys as the other
 * single-channel pay bodies.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayGopayBody {
    /**
     * This is an int, so Gson writes a bare JSON number, and any order id above Integer.MAX_VALUE
     * cannot be held here.
     */
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("member_grade_id")
    private String memberGradeId;
    @SerializedName("member_tier_id")
    private String memberTierId;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("customer_phone")
    private String customerPhone;
    @SerializedName("customer_email")
    private String customerEmail;

    public PayGopayBody(int orderId, String memberGradeId, String memberTierId, String customerName, String customerPhone, String customerEmail) {
        this.orderId = orderId;
        this.memberGradeId = memberGradeId;
        this.memberTierId = memberTierId;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.customerEmail = customerEmail;
    }
}
