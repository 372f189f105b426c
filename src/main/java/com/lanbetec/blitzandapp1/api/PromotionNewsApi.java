/*
 * Retrofit interface for promotions and news: listing each, reading one item by id, and searching
 * each. Both kinds share the same response models.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PromotionNewsApi {
    @GET("promotions")
    Observable<Response<PromotionNewsResponse>> getPromotions();
    @GET("news")
    Observable<Response<PromotionNewsResponse>> getNews();
    /**
     * The id is a String inserted into the path; Retrofit throws IllegalArgumentException if it is
     * null.
     */
    @GET("promotions/{promoID}")
    Observable<Response<PromotionNewsDetailResponse>> getPromotionDetail(@Path("promoID") String promoID);
    @GET("news/{newsID}")
    Observable<Response<PromotionNewsDetailResponse>> getNewsDetail(@Path("newsID") String newsID);
    /**
     * Searching uses the same path as getNews with a search query added. A null search term is
     * left out, which turns the request into the plain list.
     */
    @GET("news")
    Observable<Response<PromotionNewsResponse>> searchNews(@Query("search") String search);
    @GET("promotions")
    Observable<Response<PromotionNewsResponse>> searchPromotions(@Query("search") String search);
}
