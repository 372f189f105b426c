/*
 * Declares the Retrofit endpoints for cinema lists, detail, schedules and favourites. Coordinates
 * and the member identifier go out as HTTP headers, filters as query parameters and the cinema id
 * in the path, and every result is wrapped in a Retrofit Response.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemaDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleMovieResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface CinemaApi {

    /**
     * Shares the cinemas path with searchCinemas; Retrofit omits a null query or header value, so
     * passing null for location_id or a coordinate leaves just that part out.
     */
    @GET("cinemas")
    Observable<Response<CinemasResponse>> getCinemasByLocation(
            @Query("location_id") String locationId,
            @Header("longitude") String longitude,
            @Header("latitude") String latitude);

    /**
     * Same path as getCinemaDetail, which sends none of these headers; this variant adds the
     * coordinates and member header to that request.
     */
    @GET("cinemas/{cinemaID}")
    Observable<Response<CinemaDetailResponse>> getCinemaDetailAt(
            @Path("cinemaID") String cinemaId,
            @Header("longitude") String longitude,
            @Header("latitude") String latitude,
            @Header("memberid") String memberId);

    /**
     * A null movie_id drops that parameter from the URL, while a null cinemaId makes Retrofit
     * throw, because path values must be non-null.
     */
    @GET("cinemas/{id}/schedules")
    Observable<Response<ScheduleMovieResponse>> getCinemaSchedules(
            @Path("id") String cinemaId,
            @Query("date") String date,
            @Query("movie_id") String movieId);

    @GET("cinemas")
    Observable<Response<CinemasResponse>> searchCinemas(
            @Query("search") String search);

    @GET("cinemas/favorites")
    Observable<Response<CinemasResponse>> getFavoriteCinemas(
            @Header("longitude") String longitude,
            @Header("latitude") String latitude,
            @Header("memberid") String memberId);

    @POST("cinemas/{cinemaID}/favorites/add")
    Observable<Response<BaseResponse>> addCinemaFavorite(
            @Header("memberid") String memberId,
            @Path("cinemaID") String cinemaId);

    @GET("cinemas/{cinemaID}")
    Observable<Response<CinemaDetailResponse>> getCinemaDetail(
            @Path("cinemaID") String cinemaId);

    @POST("cinemas/{cinemaID}/favorites/remove")
    Observable<Response<BaseResponse>> removeCinemaFavorite(
            @Header("memberid") String memberId,
            @Path("cinemaID") String cinemaId);
}
