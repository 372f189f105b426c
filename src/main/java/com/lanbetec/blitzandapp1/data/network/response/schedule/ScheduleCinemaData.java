/*
 * Schedule payload for the per-cinema view: it inherits the auditorium type list from ScheduleData
 * and adds the cinemas, each holding its own schedule types.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleCinemaData extends ScheduleData {

    @SerializedName("cinemas")
    private List<ScheduleRoot.ScheduleCinema> cinemas;

    public List<ScheduleRoot.ScheduleCinema> getCinemas() {
        return cinemas;
    }
}
