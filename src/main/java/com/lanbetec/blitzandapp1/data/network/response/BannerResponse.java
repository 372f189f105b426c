/*
 * Parses a banner response whose data key holds a list of BannerData, each with an image URL and a
 * link, exposed only through getters since Gson fills the private fields.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no data key, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<BannerData> data;

    public List<BannerData> getData() {
        return this.data;
    }

    public static class BannerData {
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
