/*
 * Adds to BaseResponse the list of concession categories found under the JSON key data; getData
 * returns it, or null.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SnackCategoryCnxResponse extends BaseResponse {

    @SerializedName("data")
    private List<SnackCategoryCnxItem> data;

    public List<SnackCategoryCnxItem> getData() {
        return data;
    }
}
