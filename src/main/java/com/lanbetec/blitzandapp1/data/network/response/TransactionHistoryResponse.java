/*
 * Parses a response whose data key holds a list of TransactionModel entries; getData returns null
 * when the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.TransactionModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryResponse extends BaseResponse {

    @SerializedName("data")
    private List<TransactionModel> data;

    public List<TransactionModel> getData() {
        return this.data;
    }
}
