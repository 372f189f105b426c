package com.lanbetec.blitzandapp1.data.network.base;

import d.g.c.x.c_2;

/**
 * Shared reply fields. status_code is an int field, so an absent value reads as 0.
 */
public class BaseResponse {

    @c_2(value = "message")
    private String message;

    @c_2(value = "status_code")
    private int status_code;

    @c_2(value = "meta")
    private Meta meta;

    public String getMessage() {
        return message;
    }

    public Meta getMeta() {
        return meta;
    }

    public class Meta {


    }

    public int getStatus_code() {
        return status_code;
    }
}
