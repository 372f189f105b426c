/*
 * Parses a response whose data key holds one CinemaDetail object; getData returns null when the
 * key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.CinemaDetail;

import com.google.gson.annotations.SerializedName;

public class CinemaDetailResponse extends BaseResponse {

    @SerializedName("data")
    private CinemaDetail data;

    public CinemaDetail getData() {
        return this.data;
    }
}
