/*
 * Review request body carrying the member's name, a profile picture URL, an int rating and a
 * comment.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class ReviewBody {
    @SerializedName("member_name")
    private String memberName;
    /**
     * The field is named image, but it is sent as member_profile_picture_url.
     */
    @SerializedName("member_profile_picture_url")
    private String image;
    @SerializedName("rating")
    private int rating;
    @SerializedName("comment")
    private String comment;

    public ReviewBody(String memberName, String image, int rating, String comment) {
        this.memberName = memberName;
        this.image = image;
        this.rating = rating;
        this.comment = comment;
    }
}
