/*
 * Retrofit interface for snack data: a GET for snack banners and a POST that returns snack
 * categories for the criteria in its body.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.SnackCategoryCnxBody;
import com.lanbetec.blitzandapp1.data.network.response.BannerSnackResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SnackApi {

    @GET("conce/banners")
    Observable<Response<BannerSnackResponse>> getSnackBanners();

    /**
     * Categories are fetched with a POST, so the query criteria travel as a JSON body instead of
     * URL parameters.
     */
    @POST("conce-category")
    Observable<Response<SnackCategoryCnxResponse>> postSnackCategory(
            @Body SnackCategoryCnxBody body
    );
}
