/*
 * Holds a movie record parsed by Gson from the JSON keys in its @SerializedName annotations. It
 * covers display details, review figures, the favorite state and count, and nested lists of
 * formats, auditorium types and casts. Every getter returns its field as stored, except getGenre,
 * which passes the genre through Utils.capsGenre.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieModel {
    /**
     * Fields whose keys are absent from the JSON keep Java defaults: null for strings and lists, 0
     * for the counts and duration, and false for is_favorite.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("trailer_url")
    private String trailer_url;
    @SerializedName("censor_rating")
    private String censor_rating;
    @SerializedName("genre")
    private String genre;
    @SerializedName("is_favorite")
    private boolean is_favorite;
    @SerializedName("duration")
    private int duration;
    @SerializedName("opening_date")
    private String opening_date;
    @SerializedName("synopsis")
    private String synopsis;
    @SerializedName("link")
    private String link;
    @SerializedName("type")
    private int type;
    @SerializedName("review_score")
    private int review_score;
    @SerializedName("review_count")
    private int review_count;
    @SerializedName("favorite_count")
    private long favorite_count;
    /**
     * Gson parses the nested lists element by element into MovieFormat, CinemaAuditorium and
     * CastModel objects; they are null when their keys are absent, so check before iterating.
     */
    @SerializedName("formats")
    private List<MovieFormat> formats;
    @SerializedName("auditorium_types")
    private List<CinemaAuditorium> auditorium_types;
    @SerializedName("casts")
    private List<CastModel> casts;

    public List<CinemaAuditorium> getAuditorium_types() {
        return auditorium_types;
    }

    public List<CastModel> getCasts() {
        return casts;
    }

    public String getCensor_rating() {
        return censor_rating;
    }

    public int getDuration() {
        return duration;
    }

    public long getFavorite_count() {
        return favorite_count;
    }

    public List<MovieFormat> getFormats() {
        return formats;
    }

    public String getGenre() {
        // capsGenre runs on every call over the raw stored value, and the stored value itself
        // stays unchanged.
        return Utils.capsGenre(genre);
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getOpening_date() {
        return opening_date;
    }

    public int getReview_count() {
        return review_count;
    }

    public int getReview_score() {
        return review_score;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTrailer_url() {
        return trailer_url;
    }

    public int getType() {
        return type;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }
}
