/*
 * Wraps a voucher number so that Gson serializes it as a single "number" key; the constructor is
 * the only way to set it.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class VoucherInput {
    @SerializedName("number")
    private String number;

    public VoucherInput(String number) {
        this.number = number;
    }
}
