/*
 * Parses a response whose data key holds one VoucherDetail object; getData returns null when the
 * key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.VoucherDetail;

import com.google.gson.annotations.SerializedName;

public class VoucherDetailResponse extends BaseResponse {

    @SerializedName("data")
    private VoucherDetail data;

    public VoucherDetail getData() {
        return this.data;
    }
}
