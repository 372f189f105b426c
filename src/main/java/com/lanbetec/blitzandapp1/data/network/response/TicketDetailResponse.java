/*
 * Parses a response whose data key holds one TicketItem; the field is package-private, not
 * private.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.TicketItem;

import com.google.gson.annotations.SerializedName;

public class TicketDetailResponse extends BaseResponse {

    @SerializedName("data")
    TicketItem data;

    public TicketItem getData() {
        return this.data;
    }
}
