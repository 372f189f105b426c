package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface LocationApi {

    @GET("cities")
    g.b.e_2<Response<LocationResponse>> getCities();

    /**
     * Retrofit turns the double headers into text, e.g. 106.8 becomes "106.8".
     */
    @GET("locations")
    g.b.e_2<Response<LocationResponse>> getLocationsNear(@Header("longitude") double longitude, @Header("latitude") double latitude);

    @GET("locations")
    g.b.e_2<Response<LocationResponse>> getLocations();
}
