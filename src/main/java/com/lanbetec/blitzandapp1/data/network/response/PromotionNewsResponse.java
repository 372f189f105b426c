package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionNewsResponse extends BaseResponse {

    /**
     * List of PromotionNewsData from the model package; null when data is absent.
     */
    @SerializedName("data")
    private List<PromotionNewsData> data;

    public List<PromotionNewsData> getData() {
        return this.data;
    }
}
