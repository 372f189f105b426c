/*
 * Request body choosing a bank for a top-up, holding the top-up id, bank id, card number and a
 * long amount.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SelectBankTopupBody {

    /**
     * This is a String, so top_up_id is sent quoted here, unlike the long in PayBankTopupBody.
     */
    @SerializedName("top_up_id")
    private String topupId;
    @SerializedName("bank_id")
    private String bankId;
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("amount")
    private long amount;

    public SelectBankTopupBody(String topupId, String bankId, String cardNumber, long amount)
    {
        this.topupId = topupId;
        this.bankId = bankId;
        this.cardNumber = cardNumber;
        this.amount = amount;
    }
}
