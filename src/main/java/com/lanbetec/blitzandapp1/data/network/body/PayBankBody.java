/*
 * Bank payment request body holding an int order id, the member grade and tier ids, and the
 * customer's name, phone, email, address, city and post code, all as strings.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayBankBody {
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
    @SerializedName("customer_address")
    private String customerAddress;
    @SerializedName("customer_city")
    private String customerCity;
    /**
     * The post code is a String, so leading zeros survive serialization.
     */
    @SerializedName("customer_post_code")
    private String customerPostCode;

    /**
     * Eight of the nine arguments are Strings in the same order as the fields, so mixing two of
     * them up compiles and sends the wrong value under a key.
     */
    public PayBankBody(int orderId, String memberGradeId, String memberTierId, String customerName, String customerPhone, String customerEmail, String customerAddress, String customerCity, String customerPostCode) {
        this.orderId = orderId;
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
