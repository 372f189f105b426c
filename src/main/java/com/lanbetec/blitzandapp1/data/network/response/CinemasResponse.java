/*
 * Parses a response whose data key holds a list of CinemaModel entries; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.CinemaModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CinemasResponse extends BaseResponse {

    @SerializedName("data")
    private List<CinemaModel> data;

    public List<CinemaModel> getData() {
        return this.data;
    }
}
