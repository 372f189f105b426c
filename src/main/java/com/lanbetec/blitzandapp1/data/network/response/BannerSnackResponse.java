/*
 * Parses a snack banner response whose data key holds a list of BannerSnackData, each with an
 * image URL and a link, filled by Gson and read through getters.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerSnackResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<BannerSnackData> data;

    public List<BannerSnackData> getData() {
        return this.data;
    }

    public static class BannerSnackData {
        @SerializedName("image_url")
        private String image_url;

        @SerializedName("link")
        private String link;

        public String getImage_url() {
            return this.image_url;
        }

        public String getLink() {
            return this.link;
        }
    }
}
