/*
 * Request body wrapping one device token string under the JSON key token.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class DeviceTokenBody {
    @SerializedName("token")
    private String token;

    public DeviceTokenBody(String token) {
        this.token = token;
    }
}
