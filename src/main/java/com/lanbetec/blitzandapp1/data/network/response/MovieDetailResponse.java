/*
 * Parses a response whose data key holds one MovieModel object; getData returns null when the key
 * is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.MovieModel;

import com.google.gson.annotations.SerializedName;

public class MovieDetailResponse extends BaseResponse {

    @SerializedName("data")
    private MovieModel data;

    public MovieModel getData() {
        return this.data;
    }
}
