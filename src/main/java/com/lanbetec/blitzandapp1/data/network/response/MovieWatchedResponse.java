/*
 * Reads data.is_watched into a boolean; getData returns null when data is missing, and isWatched
 * returns false when only the key is missing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class MovieWatchedResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return this.data;
    }

    public static class Data {

        @SerializedName("is_watched")
        private boolean isWatched;

        public boolean isWatched() {
            return this.isWatched;
        }
    }
}
