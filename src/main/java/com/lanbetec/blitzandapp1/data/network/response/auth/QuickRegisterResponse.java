/*
 * Extends ApiStatus with two strings, password and uuid, that Gson reads from JSON keys of the
 * same names. The getters return them unchanged, or null when a key is absent.
 */
package com.lanbetec.blitzandapp1.data.network.response.auth;

import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class QuickRegisterResponse extends ApiStatus {

    @SerializedName("password")
    private String password;

    @SerializedName("uuid")
    private String uuid;

    public String getPassword() {
        return password;
    }

    public String getUuid() {
        return uuid;
    }
}
