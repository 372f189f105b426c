/*
 * Parses a response whose data key holds one FaqDetail object; getData returns null when the key
 * is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.FaqDetail;

import com.google.gson.annotations.SerializedName;

public class FaqDetailResponse extends BaseResponse {

    @SerializedName("data")
    private FaqDetail data;

    public FaqDetail getData() {
        return this.data;
    }
}
