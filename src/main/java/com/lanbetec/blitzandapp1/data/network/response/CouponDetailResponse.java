/*
 * Parses a response whose data key holds one CouponDetail object; getData returns null when the
 * key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.CouponDetail;

import com.google.gson.annotations.SerializedName;

public class CouponDetailResponse extends BaseResponse {

    @SerializedName("data")
    private CouponDetail data;

    public CouponDetail getData() {
        return this.data;
    }
}
