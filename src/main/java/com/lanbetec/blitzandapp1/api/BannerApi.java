/*
 * Declares one parameterless GET for the banner list; the Response wrapper leaves status checks to
 * the caller.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.BannerResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import io.reactivex.Observable;

public interface BannerApi {

    @GET("banners")
    Observable<Response<BannerResponse>> getBanners();
}
