package com.lanbetec.blitzandapp1.data.network.response.seat;

import com.google.gson.annotations.SerializedName;
import com.lanbetec.blitzandapp1.model.Seat;

import java.util.List;

/**
 * One row of the seat map: its seats from left to right.
 */
public class SeatsItem {

    @SerializedName("seats")
    private List<Seat> seats;

    public List<Seat> getSeats() {
        return seats;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }
}
