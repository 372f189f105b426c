/*
 * Holds a notification entry parsed by Gson, plus a selected flag that the app sets itself through
 * setSelected.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("icon_url")
    private String icon_url;
    @SerializedName("date")
    private String date;
    @SerializedName("url")
    private String url;
    /**
     * is_read comes only from the parsed JSON and has no setter here, so it changes only when the
     * notification is parsed again.
     */
    @SerializedName("is_read")
    private boolean is_read;

    private boolean selected;

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
