/*
 * Reads a boxed Boolean from data, which stays null rather than false when the key is absent.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.google.gson.annotations.SerializedName;

public class LogoutTokenResponse {

    @SerializedName("data")
    private Boolean data;

    public Boolean getData() {
        return this.data;
    }
}
