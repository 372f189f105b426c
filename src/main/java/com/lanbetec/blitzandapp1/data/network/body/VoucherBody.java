/*
 * Request body pairing a voucher number and PIN; the Java field names differ from the JSON keys
 * voucher_number and voucher_pin fixed by the annotations.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class VoucherBody {

    @SerializedName("voucher_number")
    private String voucherNumber;

    @SerializedName("voucher_pin")
    private String voucherPin;

    public VoucherBody(String voucherNumber, String voucherPin) {
        this.voucherNumber = voucherNumber;
        this.voucherPin = voucherPin;
    }
}
