/*
 * Parses a response whose data key holds a list of VoucherAvailable entries in a package-private
 * field; getData returns null when the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherListResponse extends BaseResponse {

    @SerializedName("data")
    List<VoucherAvailable> data;

    public List<VoucherAvailable> getData() {
        return this.data;
    }
}
