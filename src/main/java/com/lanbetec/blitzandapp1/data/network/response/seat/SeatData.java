/*
 * Seat map payload: an alert string and the rows of SeatsItem entries, both read straight from the
 * JSON and null when absent.
 */
package com.lanbetec.blitzandapp1.data.network.response.seat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatData {

    @SerializedName("alert")
    private String alert;

    @SerializedName("rows")
    private List<SeatsItem> rows;

    public String getAlert() {
        return alert;
    }

    public List<SeatsItem> getRows() {
        return rows;
    }
}
