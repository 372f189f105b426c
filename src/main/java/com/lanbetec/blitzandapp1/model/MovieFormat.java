/*
 * Holds a movie format that Gson fills with only its name, from the "name" key.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class MovieFormat {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
