/*
 * Carries one movie review, which Gson reads from JSON keys such as member_name and rating_name; a
 * constructor also builds items directly, and the values are read through getters.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import com.google.gson.annotations.SerializedName;

public class ReviewItem {

    @SerializedName("member_name")
    private String memberName;

    @SerializedName("member_profile_picture_url")
    private String image;

    @SerializedName("rating_name")
    private String rating;

    /**
     * These are the rating strings the rating field is expected to hold; nothing in this class
     * checks the field against them.
     */
    public interface Rating {
        String Bad = "BAD";
        String SoSo = "SO-SO";
        String Good = "GOOD";
    }

    @SerializedName("comment")
    private String comment;

    @SerializedName("is_movie_watched")
    private boolean watched;

    /**
     * The date stays the raw JSON string; no parsing happens here.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("member_id")
    private String memberId;

    /**
     * Takes six of the seven fields, so memberId stays null here; with no setter, only
     * deserialization can give it a value.
     */
    public ReviewItem(String memberName, String image, String rating, String comment, boolean watched, String date) {
        this.memberName = memberName;
        this.image = image;
        this.rating = rating;
        this.comment = comment;
        this.watched = watched;
        this.date = date;
    }


    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRating() {
        return rating;
    }

    public boolean isWatched() {
        return watched;
    }

    public String getMemberId() {
        return memberId;
    }
}
