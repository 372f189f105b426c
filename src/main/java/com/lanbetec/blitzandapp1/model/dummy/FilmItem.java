/*
 * Film record that Gson can decode from keys such as "title", "review" and "youtube_id", that
 * either public constructor can build directly, and that can be passed between components as a
 * Parcelable. FILM_TYPE tags a film as BOOK, PRESALE or FAVORITE. writeToParcel and the Parcel
 * constructor share an order that differs from declaration order: title, reviews, score,
 * playingSchedule, youtubeId, publisher, duration, rating, poster.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FilmItem implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("publisher")
    private String publisher;
    @SerializedName("score")
    private String score;
    @SerializedName("duration")
    private long   duration;
    @SerializedName("rating")
    private String rating;
    /**
     * The JSON key is the singular "review", while the field and its getter are named reviews.
     */
    @SerializedName("review")
    private String reviews;
    @SerializedName("poster")
    private int    poster;
    /**
     * Gson matches enum constants by name, so the JSON value must be exactly "BOOK", "PRESALE" or
     * "FAVORITE"; any other string decodes to null.
     */
    @SerializedName("type")
    private FILM_TYPE type;
    @SerializedName("youtube_id")
    private String youtubeId;
    @SerializedName("playing_schedule")
    private String playingSchedule;

    public enum FILM_TYPE {
        BOOK, PRESALE, FAVORITE
    }

    /**
     * Reads the nine values in writeToParcel's order; swapping any two lines would shift the
     * strings out of place or read the long where a string is expected.
     */
    protected FilmItem(Parcel in) {
        title = in.readString();
        reviews = in.readString();
        score = in.readString();
        playingSchedule = in.readString();
        youtubeId = in.readString();
        publisher = in.readString();
        duration = in.readLong();
        rating = in.readString();
        poster = in.readInt();
    }

    /**
     * The short form sets no publisher, duration, rating or poster, which stay null or 0.
     */
    public FilmItem(String title, String reviews, String score, String playingSchedule, String youtubeId, FILM_TYPE type) {
        this.title = title;
        this.reviews = reviews;
        this.score = score;
        this.playingSchedule = playingSchedule;
        this.youtubeId = youtubeId;
        this.type = type;
    }

    public FilmItem(String title, String reviews, String score, String playingSchedule, String youtubeId, String publisher, long duration, String rating, int poster, FILM_TYPE type) {
        this.title = title;
        this.reviews = reviews;
        this.score = score;
        this.playingSchedule = playingSchedule;
        this.youtubeId = youtubeId;
        this.publisher = publisher;
        this.duration = duration;
        this.rating = rating;
        this.poster = poster;
        this.type = type;
    }

    public static final Creator<FilmItem> CREATOR = new Creator<FilmItem>() {
        @Override
        public FilmItem createFromParcel(Parcel in) {
            return new FilmItem(in);
        }

        @Override
        public FilmItem[] newArray(int size) {
            return new FilmItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDuration() {
        return duration;
    }

    public String getPlayingSchedule() {
        return playingSchedule;
    }

    public int getPoster() {
        return poster;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRating() {
        return rating;
    }

    public String getReviews() {
        return reviews;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public FILM_TYPE getType() {
        return type;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    /**
     * The flags argument is not used; this write order is the parcel format the Parcel constructor
     * relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(reviews);
        dest.writeString(score);
        dest.writeString(playingSchedule);
        dest.writeString(youtubeId);
        dest.writeString(publisher);
        dest.writeLong(duration);
        dest.writeString(rating);
        dest.writeInt(poster);
    }
}
