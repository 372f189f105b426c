/*
 * Envelope for the top-up amount list: the BaseResponse fields plus the JSON "data" array parsed
 * into TopupModel items, returned as the same list without copying.
 */
package com.lanbetec.blitzandapp1.data.network.response.topup;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.TopupModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopupAmountsResponse extends BaseResponse {

    @SerializedName("data")
    List<TopupModel> data;

    public List<TopupModel> getData() {
        return data;
    }

}
