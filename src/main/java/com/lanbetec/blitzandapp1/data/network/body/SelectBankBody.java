/*
 * Request body choosing a bank for an order, made of an int order_id plus a string bank_id.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class SelectBankBody {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("bank_id")
    private String bankId;

    public SelectBankBody(int orderId, String bankId) {
        this.orderId = orderId;
        this.bankId = bankId;
    }
}
