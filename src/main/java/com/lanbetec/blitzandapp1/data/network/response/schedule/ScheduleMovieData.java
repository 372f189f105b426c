/*
 * Schedule payload for the per-movie view: the inherited auditorium type list plus the movies,
 * each an expandable row holding its schedule types.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleMovieData extends ScheduleData {

    @SerializedName("movies")
    private List<ScheduleRoot.ScheduleMovie> movies;

    public List<ScheduleRoot.ScheduleMovie> getMovies() {
        return movies;
    }
}
