/*
 * Gson target holding a count of upcoming tickets and an image URL, read from the "count" and
 * "image_url" keys.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class TicketUpcomingCount {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
