/*
 * Login request body with four strings: email, password, open_id and logon_cd.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class LoginBody {
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    /**
     * With Gson's default settings a null here is left out of the JSON rather than sent as null.
     */
    @SerializedName("open_id")
    private String open_id;
    @SerializedName("logon_cd")
    private String logon_cd;

    public LoginBody(String email, String password, String open_id, String logon_cd) {
        this.email = email;
        this.password = password;
        this.open_id = open_id;
        this.logon_cd = logon_cd;
    }
}
