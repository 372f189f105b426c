/*
 * Declares GETs for cities and locations. getLocationsNear puts the coordinates in headers as text
 * via toString, so -6.2 is sent as "-6.2"; getLocations uses that path with no headers.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.Observable;

public interface LocationApi {

    @GET("cities")
    Observable<Response<LocationResponse>> getCities();

    @GET("locations")
    Observable<Response<LocationResponse>> getLocationsNear(@Header("longitude") double longitude, @Header("latitude") double latitude);

    @GET("locations")
    Observable<Response<LocationResponse>> getLocations();
}
