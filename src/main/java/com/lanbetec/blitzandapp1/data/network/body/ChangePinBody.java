/*
 * PIN-change request body with the card number, the card entry date, and the old and new PIN as
 * strings.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class ChangePinBody {
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("card_enter_date")
    private String cardEnterDate;
    @SerializedName("old_pin")
    private String oldPin;
    /**
     * The field is named pin, but it serializes as new_pin because the JSON key comes from the
     * annotation.
     */
    @SerializedName("new_pin")
    private String pin;

    public ChangePinBody(String cardNumber, String cardEnterDate, String oldPin, String pin) {
        this.cardNumber = cardNumber;
        this.cardEnterDate = cardEnterDate;
        this.oldPin = oldPin;
        this.pin = pin;
    }
}
