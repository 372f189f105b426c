/*
 * Parses a response whose data key holds a list of WelcomeScreen entries; getData returns null
 * when the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.WelcomeScreen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelcomeScreenResponse extends BaseResponse {

    @SerializedName("data")
    private List<WelcomeScreen> data;

    public List<WelcomeScreen> getData() {
        return this.data;
    }
}
