/*
 * Credit card payment request body for an order, holding the card number and expiry date, the
 * member grade and tier ids, and the customer's name, phone, email, address, city and post code.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayCreditCardBody {
    @SerializedName("order_id")
    private int order_id;
    /**
     * The card number is a plain String with no formatting or checking here, so whatever text the
     * caller passes is sent as is.
     */
    @SerializedName("credit_card_number")
    private String credit_card_number;
    /**
     * The expiry date is held as a String, so its layout is whatever the caller passes.
     */
    @SerializedName("credit_card_expiry_date")
    private String credit_card_expiry_date;
    @SerializedName("member_grade_id")
    private String member_grade_id;
    @SerializedName("member_tier_id")
    private String member_tier_id;
    @SerializedName("customer_name")
    private String customer_name;
    @SerializedName("customer_phone")
    private String customer_phone;
    @SerializedName("customer_email")
    private String customer_email;
    @SerializedName("customer_address")
    private String customer_address;
    @SerializedName("customer_city")
    private String customer_city;
    @SerializedName("customer_post_code")
    private String customer_post_code;

    /**
     * There are eleven arguments, ten of them Strings; they map one-to-one onto the fields in
     * declaration order, and a swapped pair still compiles.
     */
    public PayCreditCardBody(int order_id, String credit_card_number, String credit_card_expiry_date, String member_grade_id, String member_tier_id, String customer_name, String customer_phone, String customer_email, String customer_address, String customer_city, String customer_post_code) {
        this.order_id = order_id;
        this.credit_card_number = credit_card_number;
        this.credit_card_expiry_date = credit_card_expiry_date;
        this.member_grade_id = member_grade_id;
        this.member_tier_id = member_tier_id;
        this.customer_name = customer_name;
        this.customer_phone = customer_phone;
        this.customer_email = customer_email;
        this.customer_address = customer_address;
        this.customer_city = customer_city;
        this.customer_post_code = customer_post_code;
    }
}
