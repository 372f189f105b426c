/*
 * Request body carrying a card number and a PIN, both as strings under the keys card_number and
 * pin.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class CardBody {
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("pin")
    private String pin;

    public CardBody(String cardNumber, String pin) {
        this.cardNumber = cardNumber;
        this.pin = pin;
    }
}
