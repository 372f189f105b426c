/*
 * Adds to BaseResponse a list of BankItem entries read from the JSON key data; getData returns
 * that list as parsed, or null when the key is absent.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class BankResponse extends BaseResponse {

    @SerializedName("data")
    private List<BankItem> data;

    public List<BankItem> getData() {
        return data;
    }
}
