/*
 * Shared base of both schedule payloads, holding the auditorium_types list that the cinema and
 * movie variants inherit.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleData {

    @SerializedName("auditorium_types")
    private List<AuditoriumType> auditoriumTypes;

    public List<AuditoriumType> getAuditoriumTypes() {
        return auditoriumTypes;
    }
}
