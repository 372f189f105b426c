/*
 * Envelope for a single top-up call: the BaseResponse fields plus the JSON "data" object, parsed
 * into TopupData.
 */
package com.lanbetec.blitzandapp1.data.network.response.topup;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class TopupResponse extends BaseResponse {

    @SerializedName("data")
    private TopupData data;

    public TopupData getData() {
        return data;
    }
}
