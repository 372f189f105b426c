/*
 * Bank payment request body for a top-up, with the same customer fields as PayBankBody but keyed
 * by top_up_id instead of order_id.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayBankTopupBody {

    /**
     * This is a long, so Gson writes a JSON number here, while SelectBankTopupBody sends top_up_id
     * as a string.
     */
    @SerializedName("top_up_id")
    private long topupId;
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
    @SerializedName("customer_address")
    private String customerAddress;
    @SerializedName("customer_city")
    private String customerCity;
    @SerializedName("customer_post_code")
    private String customerPostCode;

    /**
     * Copies all nine arguments straight into the fields with no checks; nulls pass through, and
     * Gson's default settings drop null fields from the JSON.
     */
    public PayBankTopupBody(long topupId, String memberGradeId, String memberTierId, String customerName, String customerPhone, String customerEmail, String customerAddress, String customerCity, String customerPostCode) {
        this.topupId = topupId;
        this.memberGradeId = memberGradeId;
        this.memberTierId = memberTierId;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.customerEmail = customerEmail;
        this.customerAddress = customerAddress;
        this.customerCity = customerCity;
        this.customerPostCode = customerPostCode;
    }
}
