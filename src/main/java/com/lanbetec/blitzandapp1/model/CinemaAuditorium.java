/*
 * Auditorium type of a cinema as read from JSON: id, names, image links, title and description
 * text, and three price tiers split by day of week. The class has an implicit no-argument
 * constructor, so Gson runs the field initializers. Any key missing from the response therefore
 * leaves an empty string or zero instead of null.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Cinema auditorium.
 *
 */

public class CinemaAuditorium {

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    /**
     * Large image link, distinct from the two thumbnail links below.
     */
    @SerializedName("image_url")
    private String image_url = "";

    @SerializedName("thumbnail_url")
    private String thumbnail_url = "";

    /**
     * Thumbnail of the cinema itself, as opposed to thumbnail_url, which belongs to the
     * auditorium.
     */
    @SerializedName("cinema_thumbnail_url")
    private String cinema_thumbnail_url = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("description")
    private String description = "";

    /**
     * Prices are plain ints with no currency or unit conversion. A zero means either that the key
     * was absent or that the response sent zero.
     */
    @SerializedName("price_monday_thursday")
    private int price_monday_thursday = 0;

    @SerializedName("price_friday")
    private int price_friday = 0;

    @SerializedName("price_weekend_holiday")
    private int price_weekend_holiday = 0;


    /**
     * Returns cinema_thumbnail_url, not thumbnail_url.
     */
    public String getCinemaThumbnailUrl() {
        return cinema_thumbnail_url;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public int getPrice_friday() {
        return price_friday;
    }

    public int getPrice_monday_thursday() {
        return price_monday_thursday;
    }

    public int getPrice_weekend_holiday() {
        return price_weekend_holiday;
    }

    /**
     * Returns the auditorium's thumbnail_url.
     */
    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public String getTitle() {
        return title;
    }
}
