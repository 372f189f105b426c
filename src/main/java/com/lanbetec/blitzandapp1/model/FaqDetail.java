/*
 * Holds one FAQ entry that Gson fills from the JSON keys named in the @SerializedName annotations,
 * and exposes it through read-only getters.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class FaqDetail {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * The button title and button link come from two separate keys, and either stays null when its
     * key is missing.
     */
    @SerializedName("button_title")
    private String button_title;
    @SerializedName("button_link")
    private String button_link;

    public String getButton_link() {
        return button_link;
    }

    public String getButton_title() {
        return button_title;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
