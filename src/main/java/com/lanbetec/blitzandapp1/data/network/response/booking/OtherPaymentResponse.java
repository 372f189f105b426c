/*
 * Adds to BaseResponse a list of OtherPaymentItem read from the JSON key data; getData returns it,
 * or null when absent.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class OtherPaymentResponse extends BaseResponse {

    @SerializedName("data")
    private List<OtherPaymentItem> data;

    public List<OtherPaymentItem> getData() {
        return data;
    }
}
