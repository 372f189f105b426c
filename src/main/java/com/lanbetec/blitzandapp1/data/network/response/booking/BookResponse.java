/*
 * Adds to BaseResponse the single BookData found under the JSON key data; getData returns it, or
 * null.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BookResponse extends BaseResponse {


    @SerializedName("data")
    private BookData data;


    public BookData getData() {
        return data;
    }
}
