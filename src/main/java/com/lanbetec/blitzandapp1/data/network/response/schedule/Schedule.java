/*
 * Holds one showtime as Gson parses it: an id, start and end time strings and the remaining seat
 * count. It also has an availability flag that the app can change locally.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.google.gson.annotations.SerializedName;

public class Schedule {

    @SerializedName("id")
    private int id;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("remaining_seat_count")
    private int remainingSeatCount;

    private boolean available = true;

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getRemainingSeatCount() {
        return remainingSeatCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
