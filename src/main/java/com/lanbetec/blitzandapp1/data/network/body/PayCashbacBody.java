/*
 * Order payment request body for this channel, with the order id, the member grade and tier ids,
 * and the customer's name, phone and email.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayCashbacBody {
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

    /**
     * Takes the six values straight into the fields without checks; under Gson's default settings
     * a null string is dropped from the JSON rather than sent.
     */
    public PayCashbacBody(int orderId, String memberGradeId, String memberTierId, String customerName, String customerPhone, String customerEmail) {
        this.orderId = orderId;
        this.memberGradeId = memberGradeId;
        this.memberTierId = memberTierId;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.customerEmail = customerEmail;
    }
}
