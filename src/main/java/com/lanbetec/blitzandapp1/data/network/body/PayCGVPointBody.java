/*
 * Point payment request body; like PayCGVPayBody but without a card number, it sends the order id,
 * card entry date, PIN, and member grade and tier ids.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayCGVPointBody {
    @SerializedName("order_id")
    private int order_id;
    @SerializedName("card_enter_date")
    private String card_enter_date;
    @SerializedName("pin")
    private String pin;
    @SerializedName("member_grade_id")
    private String member_grade_id;
    @SerializedName("member_tier_id")
    private String member_tier_id;

    /**
     * This body has no card_number key at all.
     */
    public PayCGVPointBody(int order_id, String card_enter_date, String pin, String member_grade_id, String member_tier_id) {
        this.order_id = order_id;
        this.card_enter_date = card_enter_date;
        this.pin = pin;
        this.member_grade_id = member_grade_id;
        this.member_tier_id = member_tier_id;
    }
}
