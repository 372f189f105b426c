/*
 * Credit card payment request body for a top-up rather than an order, with the same card and
 * customer fields as PayCreditCardBody.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayCreditCardTopupBody {
    /**
     * This is a long, so Gson writes a JSON number, while SelectCreditCardTopupBody sends the same
     * key as a string.
     */
    @SerializedName("top_up_id")
    private long topupId;
    /**
     * The field name is camelCase, but the annotation keeps the JSON key as credit_card_number.
     */
    @SerializedName("credit_card_number")
    private String creditCardNumber;
    @SerializedName("credit_card_expiry_date")
    private String creditCardExpiryDate;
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
     * The post code is a String, so leading zeros in it are kept.
     */
    @SerializedName("customer_post_code")
    private String customerPostCode;

    /**
     * Takes the eleven arguments in field order with no checks; any two of the ten Strings can be
     * swapped without a compile error.
     */
    public PayCreditCardTopupBody(long topupId, String creditCardNumber, String creditCardExpiryDate, String memberGradeId, String memberTierId, String customerName, String customerPhone, String customerEmail, String customerAddress, String customerCity, String customerPostCode) {
        this.topupId = topupId;
        this.creditCardNumber = creditCardNumber;
        this.creditCardExpiryDate = creditCardExpiryDate;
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
