/*
 * Response holding one code string read from the JSON key code; it does not extend BaseResponse.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.google.gson.annotations.SerializedName;

public class AuthorizeResponse {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return this.code;
    }
}
