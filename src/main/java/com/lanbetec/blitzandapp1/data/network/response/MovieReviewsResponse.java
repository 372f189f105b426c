/*
 * Parses a response whose data key holds a list of ReviewItem entries; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.dummy.ReviewItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieReviewsResponse extends BaseResponse {

    @SerializedName("data")
    private List<ReviewItem> data;

    public List<ReviewItem> getData() {
        return this.data;
    }
}
