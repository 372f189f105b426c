/*
 * Top-up card selection body with a string top-up id and card number, and a long amount.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SelectCreditCardTopupBody {
    /**
     * The fields are package-private, so code in the same package can set them directly.
     */
    @SerializedName("top_up_id")
    String topUpId;
    @SerializedName("card_number")
    String cardNumber;
    @SerializedName("amount")
    long amount;

    public SelectCreditCardTopupBody(String topUpId, String cardNumber, long amount) {
        this.topUpId = topUpId;
        this.cardNumber = cardNumber;
        this.amount = amount;
    }
}
