/*
 * Parses a response whose data key holds one TicketUpcomingCount object; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;

import com.google.gson.annotations.SerializedName;

public class TicketUpcomingCountResponse extends BaseResponse {

    @SerializedName("data")
    TicketUpcomingCount data;

    public TicketUpcomingCount getData() {
        return this.data;
    }
}
