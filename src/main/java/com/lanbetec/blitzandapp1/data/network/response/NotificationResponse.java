/*
 * Parses a response whose data key holds a list of Notification entries; getData returns null when
 * the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.Notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse extends BaseResponse {

    @SerializedName("data")
    private List<Notification> data;

    public List<Notification> getData() {
        return this.data;
    }
}
