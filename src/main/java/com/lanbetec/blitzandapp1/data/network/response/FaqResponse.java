/*
 * Parses a response whose data key holds a list of FaqModel entries; getData returns null when the
 * key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.FaqModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqResponse extends BaseResponse {

    @SerializedName("data")
    private List<FaqModel> data;

    public List<FaqModel> getData() {
        return this.data;
    }
}
