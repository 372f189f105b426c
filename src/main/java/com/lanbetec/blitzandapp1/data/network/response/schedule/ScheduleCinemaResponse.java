/*
 * Envelope for the per-cinema schedule call: the BaseResponse fields plus the JSON "data" object,
 * parsed into ScheduleCinemaData.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ScheduleCinemaResponse extends BaseResponse {

    @SerializedName("data")
    private ScheduleCinemaData data;

    public ScheduleCinemaData getData() {
        return data;
    }
}
