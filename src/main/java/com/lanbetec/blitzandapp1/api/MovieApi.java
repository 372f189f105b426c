/*
 * Retrofit interface for movie data. It lists playing, upcoming and favorite movies, reads one
 * movie's detail, schedules, reviews and watched state, and adds, edits or removes reviews and
 * favorites. It also reads a schedule's seat map. Member-scoped calls send the member id in a
 * memberid header, and the movie id fills a path placeholder. Reads return typed models, while
 * writes return the shared BaseResponse. Every method gives a cold Observable of the raw Response,
 * so a non-2xx reply arrives through onNext as an unsuccessful Response, and only transport
 * failures reach onError.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ReviewBody;
import com.lanbetec.blitzandapp1.data.network.response.MovieDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieReviewsResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieWatchedResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleCinemaResponse;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MovieApi {

    //region ========== Movies ==========

    @GET("movies/playing")
    Observable<Response<MovieResponse>> getPlayingMovies(
            @Query(value = "location_id") String locationId
    );

    /**
     * Upcoming movies take no location filter; the memberid header is the only value that varies
     * between requests.
     */
    @GET("movies/upcoming")
    Observable<Response<MovieResponse>> getUpcomingMovies(
            @Header(value = "memberid") String memberId
    );

    /**
     * Favorites are chosen only by the memberid header. With a null member id, the header is
     * omitted but the request is still sent.
     */
    @GET("movies/favorites")
    Observable<Response<MovieResponse>> getFavoriteMovies(
            @Header(value = "memberid") String memberId
    );

    //endregion


    //region ========== Movie Detail ==========

    @GET("movies/{id}/schedules")
    Observable<Response<ScheduleCinemaResponse>> getMovieSchedules(
            @Path(value = "id") String movieId,
            @Query(value = "location_id") String locationId,
            @Query(value = "date") String date,
            @Header(value = "longitude") String longitude,
            @Header(value = "latitude") String latitude
    );

    @GET("movies/{movieID}")
    Observable<Response<MovieDetailResponse>> getMovieDetail(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId
    );

    /**
     * Reviews use the same header-plus-path pair as the detail call, so both take their member id
     * and movie id arguments in the same order.
     */
    @GET("movies/{movieID}/reviews")
    Observable<Response<MovieReviewsResponse>> getMovieReviews(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId
    );

    /**
     * The watched state is read per member and movie and returned as its own MovieWatchedResponse
     * rather than as part of the detail.
     */
    @GET("movies/{movieID}/is-watched")
    Observable<Response<MovieWatchedResponse>> isMovieWatched(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId
    );

    //endregion


    //region ========== Movie Reviews ==========

    @POST("movies/{movieID}/reviews/edit")
    Observable<Response<BaseResponse>> editReview(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId,
            @Body ReviewBody reviewBody
    );

    /**
     * addReview and editReview take the same header, path and ReviewBody and differ only in the
     * last path segment.
     */
    @POST("movies/{movieID}/reviews/add")
    Observable<Response<BaseResponse>> addReview(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId,
            @Body ReviewBody reviewBody
    );

    /**
     * Removal sends no body: the member header and the movie id alone identify the review to
     * remove.
     */
    @POST("movies/{movieID}/reviews/remove")
    Observable<Response<BaseResponse>> removeReview(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId
    );

    //endregion


    //region ========== Movie Favorites ==========

    @POST("movies/{movieID}/favorites/add")
    Observable<Response<BaseResponse>> addFavorite(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId
    );

    /**
     * Both favorite writes return only BaseResponse, so callers learn the outcome from the HTTP
     * code or status_code, not from an updated list.
     */
    @POST("movies/{movieID}/favorites/remove")
    Observable<Response<BaseResponse>> removeFavorite(
            @Header(value = "memberid") String memberId,
            @Path(value = "movieID") String movieId
    );

    //endregion


    //region ========== Seats ==========

    @GET("movie-schedules/{scheduleID}/seats")
    Observable<Response<SeatResponse>> getSeats(
            @Path(value = "scheduleID") int scheduleId
    );

    //endregion
}
