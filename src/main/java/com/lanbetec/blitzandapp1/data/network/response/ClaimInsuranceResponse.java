/*
 * Parses a response whose data key holds one ClaimInsuranceData object; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.ClaimInsuranceData;

import com.google.gson.annotations.SerializedName;

public class ClaimInsuranceResponse extends BaseResponse {

    @SerializedName("data")
    private ClaimInsuranceData data;

    public ClaimInsuranceData getData() {
        return data;
    }
}
