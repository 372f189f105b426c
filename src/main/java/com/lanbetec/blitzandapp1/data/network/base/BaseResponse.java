/*
 * Gson model for replies that carry only a message, a numeric status_code and a meta object.
 */
package com.lanbetec.blitzandapp1.data.network.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName(value = "message")
    private String message;

    /**
     * Gson leaves this field at 0 when status_code is absent, so 0 can't be told apart from a
     * missing code.
     */
    @SerializedName(value = "status_code")
    private int status_code;

    @SerializedName(value = "meta")
    private Meta meta;

    public String getMessage() {
        return message;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Meta declares no fields, so Gson reads the meta object but keeps none of its contents.
     */
    public class Meta {


    }

    public int getStatus_code() {
        return status_code;
    }
}
