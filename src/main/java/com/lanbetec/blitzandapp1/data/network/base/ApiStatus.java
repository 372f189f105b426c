package com.lanbetec.blitzandapp1.data.network.base;

import d.g.c.x.c_2;

/**
 * status is a boolean field, so an absent value reads as false.
 */
public class ApiStatus {

    @c_2(value = "message")
    private String message;

    @c_2(value = "status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
