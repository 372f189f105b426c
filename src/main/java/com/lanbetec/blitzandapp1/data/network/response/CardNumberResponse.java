package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's disconnected cards (membership/cgv-cards/disconnected): a list of card numbers.
 */
public class CardNumberResponse extends BaseResponse {

    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("card_number")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
