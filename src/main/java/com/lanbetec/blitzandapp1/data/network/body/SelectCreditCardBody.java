/*
 * Request body selecting a credit card for an order, sending the int order id and the card number
 * string.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SelectCreditCardBody {
    @SerializedName("order_id")
    private int order_id;
    @SerializedName("credit_card_number")
    private String credit_card_number;

    public SelectCreditCardBody(int order_id, String credit_card_number) {
        this.order_id = order_id;
        this.credit_card_number = credit_card_number;
    }
}
