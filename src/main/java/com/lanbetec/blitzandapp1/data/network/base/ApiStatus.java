/*
 * Gson model holding a reply's message text and a boolean status flag; status stays false when the
 * JSON omits it.
 */
package com.lanbetec.blitzandapp1.data.network.base;

import com.google.gson.annotations.SerializedName;

public class ApiStatus {

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
