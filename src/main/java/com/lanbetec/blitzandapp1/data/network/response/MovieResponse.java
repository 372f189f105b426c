/*
 * Parses a movie list response under data; each MovieData holds an id, name, image URL, type,
 * genre, duration, censor rating, review count, favorite flag and opening date. Getters return
 * fields as stored, except getGenre, which passes the genre through Utils.capsGenre.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieResponse extends BaseResponse {

    @SerializedName("data")
    private List<MovieData> data;

    public List<MovieData> getData() {
        return data;
    }

    public static class MovieData {

        /**
         * Defaults to an empty string, so id is not null when the JSON lacks the key; an explicit
         * JSON null still overwrites it.
         */
        @SerializedName("id")
        private String id = "";

        @SerializedName("name")
        private String name;

        @SerializedName("image_url")
        private String image_url;

        @SerializedName("type")
        private int type;

        @SerializedName("genre")
        private String genre;

        @SerializedName("duration")
        private int duration;

        @SerializedName("censor_rating")
        private String censor_rating;

        @SerializedName("review_count")
        private int review_count;

        @SerializedName("is_favorite")
        private boolean is_favorite;

        @SerializedName("opening_date")
        private String opening_date;

        /**
         * Builds a movie by hand from seven fields; review_count, is_favorite and opening_date
         * keep their defaults of 0, false and null.
         */
        public MovieData(String id, String name, String image_url, int type, String genre, int duration, String censor_rating) {
            this.id = id;
            this.name = name;
            this.image_url = image_url;
            this.type = type;
            this.genre = genre;
            this.duration = duration;
            this.censor_rating = censor_rating;
        }

        /**
         * No-arg constructor lets Gson create instances, so field initializers such as the empty
         * id take effect.
         */
        public MovieData() {

        }

        public String getCensor_rating() {
            return censor_rating;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * The raw genre is never returned; it goes unchanged to Utils.capsGenre, even when null.
         */
        public String getGenre() {
            return Utils.capsGenre(genre);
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

        public String getOpening_date() {
            return opening_date;
        }

        public int getReview_count() {
            return review_count;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }
    }
}
