/*
 * Child row under a cinema or movie: one auditorium and movie format with its list of Schedule
 * showtimes, parsed by Gson and placed under its parent row in a multi-type list.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleType implements MultiItemEntity {

    /**
     * Defaults to 2, the child row type. Gson uses the explicit no-arg constructor, so parsed
     * entries keep this value, while the int constructor lets code create rows of another type.
     */
    private int itemType = 2;

    @SerializedName("movie_format")
    private String movieFormat;

    @SerializedName("auditorium_name")
    private String auditoriumName;

    @SerializedName("auditorium_type_id")
    private String auditoriumTypeId;

    @SerializedName("schedules")
    private List<Schedule> schedules;

    public ScheduleType() {

    }

    public ScheduleType(int itemType) {
        this.itemType = itemType;
    }

    public String getAuditoriumName() {
        return auditoriumName;
    }

    public String getAuditoriumTypeId() {
        return auditoriumTypeId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMovieFormat() {
        return movieFormat;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }
}
