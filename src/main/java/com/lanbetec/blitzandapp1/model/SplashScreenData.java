/*
 * Holds splash screen data parsed by Gson: an image URL and a status, both starting as empty
 * strings that stay when their keys are absent.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class SplashScreenData {

    @SerializedName("image_url")
    private String image_url = "";

    @SerializedName("status")
    private String status = "";

    public String getImage_url(){
        return image_url;
    }

    public String getStatus(){
        return status;
    }
}
