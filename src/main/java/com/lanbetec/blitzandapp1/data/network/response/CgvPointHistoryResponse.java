/*
 * Parses a point history response whose data key holds a list of CgvPointHistory entries, or null
 * when the key is absent.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.CgvPointHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CgvPointHistoryResponse extends BaseResponse {

    @SerializedName("data")
    private List<CgvPointHistory> data;

    public List<CgvPointHistory> getData() {
        return data;
    }
}
