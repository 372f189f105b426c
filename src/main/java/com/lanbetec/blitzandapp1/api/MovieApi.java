package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ReviewBody;
import com.lanbetec.blitzandapp1.data.network.response.MovieDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieReviewsResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieWatchedResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleCinemaResponse;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatResponse;
import g.b.e_2;
import n.m_2;
import n.s.a;
import n.s.f_2;
import n.s.i_2;
import n.s.n_2;
import n.s.r;
import n.s.s;

/**
 * Movie endpoints, each path relative to the base URL of the service that builds this interface.
 * Ids travel as String here except getSeats, which takes an int schedule id.
 */
public interface MovieApi {

    //region ========== Movies ==========

    @f_2("movies/playing")
    e_2<m_2<MovieResponse>> getPlayingMovies(
            @s(value = "location_id") String locationId
    );

    /**
     * Unlike getPlayingMovies, which is keyed by location_id, upcoming and favorite lists are
     * keyed by memberid.
     */
    @f_2("movies/upcoming")
    e_2<m_2<MovieResponse>> getUpcomingMovies(
            @i_2(value = "memberid") String memberId
    );

    @f_2("movies/favorites")
    e_2<m_2<MovieResponse>> getFavoriteMovies(
            @i_2(value = "memberid") String memberId
    );

    //endregion


    //region ========== Movie Detail ==========

    @f_2("movies/{id}/schedules")
    e_2<m_2<ScheduleCinemaResponse>> getMovieSchedules(
            @r(value = "id") String movieId,
            @s(value = "location_id") String locationId,
            @s(value = "date") String date,
            @i_2(value = "longitude") String longitude,
            @i_2(value = "latitude") String latitude
    );

    /**
     * movieID fills the {movieID} path segment, and memberid is passed with it on every detail
     * call.
     */
    @f_2("movies/{movieID}")
    e_2<m_2<MovieDetailResponse>> getMovieDetail(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId
    );

    @f_2("movies/{movieID}/reviews")
    e_2<m_2<MovieReviewsResponse>> getMovieReviews(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId
    );

    /**
     * Answered per member and movie, so the same movie can differ between members.
     */
    @f_2("movies/{movieID}/is-watched")
    e_2<m_2<MovieWatchedResponse>> isMovieWatched(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId
    );

    //endregion


    //region ========== Movie Reviews ==========

    @n_2("movies/{movieID}/reviews/edit")
    e_2<m_2<BaseResponse>> editReview(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId,
            @a ReviewBody reviewBody
    );

    /**
     * addReview and editReview send a ReviewBody. removeReview sends none, so memberid and the
     * path alone pick the review.
     */
    @n_2("movies/{movieID}/reviews/add")
    e_2<m_2<BaseResponse>> addReview(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId,
            @a ReviewBody reviewBody
    );

    @n_2("movies/{movieID}/reviews/remove")
    e_2<m_2<BaseResponse>> removeReview(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId
    );

    //endregion


    //region ========== Movie Favorites ==========

    @n_2("movies/{movieID}/favorites/add")
    e_2<m_2<BaseResponse>> addFavorite(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId
    );

    /**
     * Add and remove favorite are separate paths that take the same two arguments.
     */
    @n_2("movies/{movieID}/favorites/remove")
    e_2<m_2<BaseResponse>> removeFavorite(
            @i_2(value = "memberid") String memberId,
            @r(value = "movieID") String movieId
    );

    //endregion


    //region ========== Seats ==========

    @f_2("movie-schedules/{scheduleID}/seats")
    e_2<m_2<SeatResponse>> getSeats(
            @r(value = "scheduleID") int scheduleId
    );

    //endregion
}
