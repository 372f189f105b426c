/*
 * Reads the JSON key token into the field mbr_token, which getMbr_token returns; it does not
 * extend BaseResponse.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.google.gson.annotations.SerializedName;

public class LoginTokenResponse {

    @SerializedName("token")
    private String mbr_token;

    public String getMbr_token() {
        return this.mbr_token;
    }
}
