/*
 * Envelope for the per-movie schedule call: the BaseResponse fields plus the JSON "data" object,
 * parsed into ScheduleMovieData.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ScheduleMovieResponse extends BaseResponse {

    @SerializedName("data")
    private ScheduleMovieData data;

    public ScheduleMovieData getData() {
        return data;
    }
}
