package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Config entry.
 */

public class ConfigData {

    /**
     * Get the name of the entry.
     */
    public String getName() {
        return name;
    }

    /**
     * Get the value of the entry.
     */
    public String getValue() {
        return value;
    }

    /**
     * Name and value pair from JSON; both stay null if their keys are absent.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

}
