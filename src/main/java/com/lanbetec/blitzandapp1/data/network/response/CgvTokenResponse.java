/*
 * Token response with issued and token strings, both returned as received; it does not extend
 * BaseResponse.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CgvTokenResponse {

    @SerializedName("issued")
    private String issued;

    @SerializedName("token")
    private String token;

    public String getIssued() {
        return issued;
    }

    public String getToken() {
        return token;
    }
}
