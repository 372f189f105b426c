package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.MovieApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ReviewBody;
import com.lanbetec.blitzandapp1.data.network.response.MovieDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieReviewsResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieWatchedResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleCinemaResponse;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.utils.RxUtilsKt;

import g.b.e_2;
import g.b.k.b_2;
import g.b.m.d_2;
import n.m_2;

/**
 * Load methods here take one of two forms. Listener-based ones pass the listener to D and then
 * return that same listener through addDisposable. Callback-based ones hand the whole chain's z
 * result to addDisposable.
 */
public class MovieRepository extends ApiServiceBase<MovieApi> {
    public MovieRepository(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor, SettingsManager settingsManager) {
        super(context, tokenStore, authInterceptor);
    }

    private e_2<m_2<MovieResponse>> fetchMovie(String user) {
        return getService().getMovie(user).p(response -> response);
    }

    public e_2<m_2<MovieDetailResponse>> fetchMovieDetails(String user, String movie) {
        return getService().getMovieDetail(user, movie).p(response -> response);
    }

    private e_2<m_2<MovieResponse>> fetchMovieByAlias(String alias) {
        return getService().getMovieByAlias(alias).p(response -> response);
    }

    private e_2<m_2<ScheduleCinemaResponse>> fetchCinemaSchedule(String user, String cinemaId, String movieId, String date, String source){
        return getService().getCinemaSchedule(user, cinemaId, movieId, date, source);
    }

    private e_2<m_2<SeatResponse>> fetchSeats(int id){
        return getService().getSeats(id).p(response -> response);
    }

    private e_2<m_2<BaseResponse>> confirmBooking(String user, String payment){
        return getService().confirmBooking(user, payment).p(response -> response);
    }

    public e_2<m_2<MovieReviewsResponse>> fetchMovieReviews(String user, String id){
        return getService().getMovieReviews(user, id).p(response -> response);
    }

    public e_2<m_2<BaseResponse>> removeReview(String user, String id){
        return getService().removeReview(user, id).p(response -> response);
    }

    /**
     * The review fields go into one ReviewBody in the order title, content, rating, date. The
     * rating is passed through with no range check here.
     */
    public e_2<m_2<BaseResponse>> updateReview(String user, String id, String title, String content, int rating, String date) {
        return getService().updateReview(user, id, new ReviewBody(title, content, rating, date)).p(response -> response);
    }

    /**
     * Builds the same body as updateReview; only the service call differs.
     */
    public e_2<m_2<BaseResponse>> postReview(String user, String id, String title, String content, int rating, String date) {
        return getService().postReview(user, id, new ReviewBody(title, content, rating, date)).p(response -> response);
    }

    private e_2<m_2<MovieResponse>> fetchMovieByCode(String code) {
        return getService().getMovieByCode(code).p(response -> response);
    }

    public e_2<m_2<MovieWatchedResponse>> fetchMovieWatched(String user, String movie) {
        return getService().getMovieWatched(user, movie).p(response -> response);
    }

    private e_2<m_2<BaseResponse>> submitForm(String user, String id) {
        return getService().submitForm(user, id).p(response -> response);
    }

    /**
     * The value returned by D is discarded. The caller gets the listener object itself back, and
     * that is what goes through addDisposable.
     */
    public b_2 loadCinemaSchedule(g.b.o.a<m_2<ScheduleCinemaResponse>> listener, String user, String cinemaId, String movieId, String date, String source) {
        fetchCinemaSchedule(user, cinemaId, movieId, date, source)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadSeats(g.b.o.a<m_2<SeatResponse>> listener, int id) {
        fetchSeats(id)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadConfirmBooking(g.b.o.a<m_2<BaseResponse>> listener, String user, String payment) {
        confirmBooking(user, payment)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    /**
     * onNext may be null, in which case a successful result is dropped. onError and regisListener
     * are passed on as given, with no null check here.
     */
    public b_2 loadRemoveReview(d_2<m_2<BaseResponse>> onNext, d_2<Throwable> onError, g.b.m.a regisListener, String user, String id){
        return addDisposable(removeReview(user, id)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .z(result -> {
                    if (onNext != null) {
                        onNext.a(result);
                    }
                }, onError, regisListener));
    }

    /**
     * The final subscriber ignores the combined value, so results reach callers only through
     * onNextReviews and onNextWatched. applySchedulers wraps each request and then the combined
     * chain again.
     */
    public b_2 loadReviewsAndWatched(d_2<m_2<MovieReviewsResponse>> onNextReviews, d_2<m_2<MovieWatchedResponse>> onNextWatched, d_2<Throwable> onError, g.b.m.a regisListener, String user, String id){
        return addDisposable(RxUtilsKt.applySchedulers(e_2.I(RxUtilsKt.applySchedulers(fetchMovieReviews(user, id)),
                RxUtilsKt.applySchedulers(fetchMovieWatched(user, id)),
                (reviews, watched) -> {
                    // hand each response to its own listener and pass the reviews on
                    if (onNextReviews != null) {
                        // Reviews are delivered before watched. A null listener only skips its own
                        // response; the other is still delivered.
                        onNextReviews.a(reviews);
                    }
                    if (onNextWatched != null) {
                        onNextWatched.a(watched);
                    }
                    return reviews;
                }))
                .z(result -> {}, onError, regisListener));
    }

    /**
     * The user argument is sent as the alias.
     */
    public b_2 loadMovieByAlias(g.b.o.a<m_2<MovieResponse>> listener, String user) {
        fetchMovieByAlias(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadMovie(g.b.o.a<m_2<MovieResponse>> listener, String user) {
        fetchMovie(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    /**
     * onNext is handled as in loadRemoveReview: if it is null, the result is dropped.
     */
    public b_2 loadMovieDetails(d_2<m_2<MovieDetailResponse>> onNext, d_2<Throwable> onError, g.b.m.a regisListener, String user, String movie) {
        return addDisposable(fetchMovieDetails(user, movie)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .z(result -> {
                    if (onNext != null) {
                        onNext.a(result);
                    }
                }, onError, regisListener));
    }

    /**
     * onNext is null-checked as in loadRemoveReview; onError and regisListener go through
     * unchecked.
     */
    public b_2 loadPostReview(d_2<m_2<BaseResponse>> onNext, d_2<Throwable> onError, g.b.m.a regisListener, String user, String id, String title, String content, int rating, String date) {
        return addDisposable(postReview(user, id, title, content, rating, date)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .z(result -> {
                    if (onNext != null) {
                        onNext.a(result);
                    }
                }, onError, regisListener));
    }

    public b_2 loadMovieByCode(g.b.o.a<m_2<MovieResponse>> listener, String code) {
        fetchMovieByCode(code)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    /**
     * This has the same callback handling as loadPostReview, with only the service call swapped.
     */
    public b_2 loadUpdateReview(d_2<m_2<BaseResponse>> onNext, d_2<Throwable> onError, g.b.m.a regisListener, String user, String id, String title, String content, int rating, String date) {
        return addDisposable(updateReview(user, id, title, content, rating, date)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .z(result -> {
                    if (onNext != null) {
                        onNext.a(result);
                    }
                }, onError, regisListener));
    }

    public b_2 loadSubmitForm(g.b.o.a<m_2<BaseResponse>> listener, String user, String id) {
        submitForm(user, id)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    /**
     * Must stay MovieApi to match the type parameter given to ApiServiceBase.
     */
    @Override
    public Class<MovieApi> getServiceClass() {
        return MovieApi.class;
    }
}
