/*
 * Envelope for the seat map call: the BaseResponse fields plus the JSON "data" object, parsed into
 * SeatData.
 */
package com.lanbetec.blitzandapp1.data.network.response.seat;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SeatResponse extends BaseResponse {

    @SerializedName("data")
    private SeatData data;

    public SeatData getData() {
        return data;
    }
}
