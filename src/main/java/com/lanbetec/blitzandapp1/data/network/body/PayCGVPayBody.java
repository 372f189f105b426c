/*
 * Payment request body for an order paid by card number and PIN, which also sends the card entry
 * date and the member grade and tier ids.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class PayCGVPayBody {
    @SerializedName("order_id")
    private int order_id;
    @SerializedName("card_number")
    private String card_number;
    @SerializedName("card_enter_date")
    private String card_enter_date;
    /**
     * The PIN is held as a plain String field with no getter, so outside this class it can only be
     * read through reflection, as Gson does.
     */
    @SerializedName("pin")
    private String pin;
    @SerializedName("member_grade_id")
    private String member_grade_id;
    @SerializedName("member_tier_id")
    private String member_tier_id;

    public PayCGVPayBody(int order_id, String card_number, String card_enter_date, String pin, String member_grade_id, String member_tier_id) {
        this.order_id = order_id;
        this.card_number = card_number;
        this.card_enter_date = card_enter_date;
        this.pin = pin;
        this.member_grade_id = member_grade_id;
        this.member_tier_id = member_tier_id;
    }
}
