/*
 * Reads a notification count from data.count; getData returns null when data is absent, and a
 * missing count parses as 0.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class NotificationCountResponse extends BaseResponse {

    @SerializedName("data")
    private Count data;

    public Count getData() {
        return this.data;
    }

    public class Count {

        @SerializedName("count")
        private int count;

        public int getCount() {
            return this.count;
        }
    }
}
