/*
 * Parses a response whose data key holds a list of TicketItem entries; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.TicketItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketUpcomingResponse extends BaseResponse {

    @SerializedName("data")
    List<TicketItem> data;

    public List<TicketItem> getData() {
        return this.data;
    }
}
