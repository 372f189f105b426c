/*
 * Parses a response whose data key holds a list of ConfigData entries; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.ConfigData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigResponse extends BaseResponse {

    @SerializedName("data")
    private List<ConfigData> data;

    public List<ConfigData> getData() {
        return this.data;
    }
}
