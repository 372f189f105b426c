/*
 * Request body for an address edit, sending the address and a city id, both as strings.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

public class EditAddressBody {
    @SerializedName("address")
    private String address;
    @SerializedName("city_id")
    private String cityId;

    public EditAddressBody(String address, String cityId) {
        this.address = address;
        this.cityId = cityId;
    }
}
