/*
 * Seat-booking request body; Gson writes the schedule id, the long date, the movie id and the seat
 * list under their annotated keys.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.lanbetec.blitzandapp1.model.BookSeatItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookSeatBody {

    @SerializedName("movie_schedule_id")
    private int movie_schedule_id;
    @SerializedName("date")
    private long date;
    @SerializedName("movie_id")
    private String movie_id;
    @SerializedName("seats")
    private List<BookSeatItem> seats;


    /**
     * The list is kept by reference, not copied, so edits made to it before serialization reach
     * the JSON.
     */
    public BookSeatBody(int movie_schedule_id, long date, String movie_id, List<BookSeatItem> seats) {
        this.movie_schedule_id = movie_schedule_id;
        this.date = date;
        this.movie_id = movie_id;
        this.seats = seats;
    }
}
