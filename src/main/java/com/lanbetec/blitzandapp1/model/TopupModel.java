/*
 * Gson target carrying one top-up amount, read as a long from the "amount" key.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class TopupModel {
    @SerializedName("amount")
    private long amount;

    public long getAmount() {
        return amount;
    }
}
