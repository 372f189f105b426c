/*
 * Parses one promotion or news item under data: an id, an image URL, a link, an input date, and a
 * title and content each split into fields with the suffixes _en and _id. All values are strings
 * returned unchanged, and any missing key leaves its field null.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class PromotionNewsDetailResponse extends BaseResponse {

    @SerializedName("data")
    private PromotionNewsDetailData data;

    public PromotionNewsDetailData getData() {
        return this.data;
    }

    public static class PromotionNewsDetailData {

        @SerializedName("content_en")
        private String content_en;

        /**
         * content_id is a separate JSON key from id and is read independently of it.
         */
        @SerializedName("content_id")
        private String content_id;

        @SerializedName("id")
        private String id;

        @SerializedName("image_url")
        private String image_url;

        /**
         * input_date is kept as an unparsed string.
         */
        @SerializedName("input_date")
        private String input_date;

        @SerializedName("link")
        private String link;

        @SerializedName("title_en")
        private String title_en;

        @SerializedName("title_id")
        private String title_id;

        public String getContent_en() {
            return this.content_en;
        }

        public String getContent_id() {
            return this.content_id;
        }

        public String getId() {
            return this.id;
        }

        public String getImage_url() {
            return this.image_url;
        }

        public String getInput_date() {
            return this.input_date;
        }

        public String getLink() {
            return this.link;
        }

        public String getTitle_en() {
            return this.title_en;
        }

        public String getTitle_id() {
            return this.title_id;
        }
    }
}
