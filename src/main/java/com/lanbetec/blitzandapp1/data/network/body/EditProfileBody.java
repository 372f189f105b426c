/*
 * Request body for a profile edit, carrying first and last name strings under snake_case keys.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class EditProfileBody {
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;

    public EditProfileBody(String first_name, String last_name) {
        this.first_name = first_name;
        this.last_name = last_name;
    }
}
