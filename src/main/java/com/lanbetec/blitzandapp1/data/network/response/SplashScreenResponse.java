/*
 * Parses a response whose data key holds one SplashScreenData object; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.SplashScreenData;

import com.google.gson.annotations.SerializedName;

public class SplashScreenResponse extends BaseResponse {

    @SerializedName("data")
    private SplashScreenData data;

    public SplashScreenData getData() {
        return this.data;
    }
}
