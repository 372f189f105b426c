/*
 * Turns MovieApi calls for playing, upcoming and favorite movies, movie details, cinema schedules,
 * seats, reviews, favorites and watched status into RxJava Observables, then subscribes them for
 * callers. Fetch methods only build a request Observable from getService(). Load methods add
 * subscribeOn(Schedulers.newThread()) and observeOn(AndroidSchedulers.mainThread()), so each
 * request starts on a new thread and each callback runs on the Android main thread. Each
 * subscription is handed to addDisposable, and the caller receives its return value.
 * loadReviewsAndWatched is the only loader that waits on two requests and pairs their results.
 */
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Load methods here take one of two forms. Listener-based ones pass the listener to subscribeWith and then
 * return that same listener through addDisposable. Callback-based ones hand the whole chain's subscribe
 * result to addDisposable.
 */
public class MovieRepository extends ApiServiceBase<MovieApi> {
    public MovieRepository(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor, SettingsManager settingsManager) {
        super(context, tokenStore, authInterceptor);
    }

    /**
     * Requests getPlayingMovies for the user. The identity map forwards each Response unchanged,
     * as in the other fetch methods that use it.
     */
    private Observable<Response<MovieResponse>> fetchMovie(String user) {
        return getService().getPlayingMovies(user).map(response -> response);
    }

    public Observable<Response<MovieDetailResponse>> fetchMovieDetails(String user, String movie) {
        return getService().getMovieDetail(user, movie).map(response -> response);
    }

    /**
     * The alias is the only argument to getUpcomingMovies, so loadMovieByAlias delivers the
     * upcoming-movie result.
     */
    private Observable<Response<MovieResponse>> fetchMovieByAlias(String alias) {
        return getService().getUpcomingMovies(alias).map(response -> response);
    }

    /**
     * All five strings are forwarded in this order, longitude before latitude, with no map step,
     * so swapping arguments at a call site silently changes the request.
     */
    private Observable<Response<ScheduleCinemaResponse>> fetchCinemaSchedule(String movieId, String locationId, String date, String longitude, String latitude){
        return getService().getMovieSchedules(movieId, locationId, date, longitude, latitude);
    }

    /**
     * Builds the getSeats request for the given int id; nothing checks the id's range here.
     */
    private Observable<Response<SeatResponse>> fetchSeats(int id){
        return getService().getSeats(id).map(response -> response);
    }

    private Observable<Response<BaseResponse>> requestRemoveFavorite(String user, String movieId){
        return getService().removeFavorite(user, movieId).map(response -> response);
    }

    /**
     * Public so callers can build the Observable themselves, but subscribing to it directly skips
     * the thread setup and the addDisposable registration that the load methods add.
     */
    public Observable<Response<MovieReviewsResponse>> fetchMovieReviews(String user, String id){
        return getService().getMovieReviews(user, id).map(response -> response);
    }

    /**
     * Also public. Both loadRemoveReview and loadDeleteReview start from this same removeReview
     * request.
     */
    public Observable<Response<BaseResponse>> removeReview(String user, String id){
        return getService().removeReview(user, id).map(response -> response);
    }

    /**
     * The review fields go into one ReviewBody in the order memberName, pictureUrl, rating, comment. The
     * rating is passed through with no range check here.
     */
    public Observable<Response<BaseResponse>> updateReview(String user, String id, String memberName, String pictureUrl, int rating, String comment) {
        return getService().editReview(user, id, new ReviewBody(memberName, pictureUrl, rating, comment)).map(response -> response);
    }

    /**
     * Uses the same ReviewBody layout as updateReview, but sends it through addReview instead of
     * editReview.
     */
    public Observable<Response<BaseResponse>> postReview(String user, String id, String memberName, String pictureUrl, int rating, String comment) {
        return getService().addReview(user, id, new ReviewBody(memberName, pictureUrl, rating, comment)).map(response -> response);
    }

    /**
     * The code is the only argument to getFavoriteMovies; getMovies is the loader that drives this
     * request.
     */
    private Observable<Response<MovieResponse>> fetchMovieByCode(String code) {
        return getService().getFavoriteMovies(code).map(response -> response);
    }

    /**
     * Public, and used by loadReviewsAndWatched, where its result is zipped with the reviews
     * request.
     */
    public Observable<Response<MovieWatchedResponse>> fetchMovieWatched(String user, String movie) {
        return getService().isMovieWatched(user, movie).map(response -> response);
    }

    /**
     * Builds the addFavorite request, which both loadAddFavorite overloads use.
     */
    private Observable<Response<BaseResponse>> submitForm(String user, String id) {
        return getService().addFavorite(user, id).map(response -> response);
    }

    /**
     * The value returned by subscribeWith is discarded. The caller gets the listener object itself back, and
     * that is what goes through addDisposable.
     */
    public Disposable loadCinemaSchedule(DisposableObserver<Response<ScheduleCinemaResponse>> listener, String movieId, String locationId, String date, String longitude, String latitude) {
        // subscribeOn starts the request on a thread created for this call, and observeOn moves
        // the listener's onNext, onError and onComplete onto the Android main thread.
        fetchCinemaSchedule(movieId, locationId, date, longitude, latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        // Dropping subscribeWith's value loses nothing, because RxJava 2 returns the same observer
        // it was given. Disposing the listener stops delivery to it.
        return addDisposable(listener);
    }

    /**
     * Same listener form as loadCinemaSchedule, here driving the seat request for id.
     */
    public Disposable loadSeats(DisposableObserver<Response<SeatResponse>> listener, int id) {
        fetchSeats(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Listener form of the removeFavorite request; updateMovie delegates here.
     */
    public Disposable loadRemoveFavorite(DisposableObserver<Response<BaseResponse>> listener, String user, String movieId) {
        requestRemoveFavorite(user, movieId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Results reach onNext only when it is non-null and are dropped otherwise. onError and
     * regisListener go straight to subscribe, which in RxJava 2 rejects null with a
     * NullPointerException, so both must be set. regisListener runs when the stream completes.
     */
    public Disposable loadRemoveReview(Consumer<Response<BaseResponse>> onNext, Consumer<Throwable> onError, Action regisListener, String user, String id){
        return addDisposable(removeReview(user, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (onNext != null) {
                        onNext.accept(result);
                    }
                }, onError, regisListener));
    }

    /**
     * zip emits only once both requests have produced a Response, holding whichever arrives first,
     * and the pairing function then calls onNextReviews before onNextWatched. If either request
     * fails first, onError gets the error and neither listener runs. An exception thrown by either
     * consumer inside the pairing function also ends up in onError. The subscribe onNext is empty
     * because all delivery happens inside zip.
     */
    public Disposable loadReviewsAndWatched(Consumer<Response<MovieReviewsResponse>> onNextReviews, Consumer<Response<MovieWatchedResponse>> onNextWatched, Consumer<Throwable> onError, Action regisListener, String user, String id){
        return addDisposable(RxUtilsKt.applySchedulers(Observable.zip(RxUtilsKt.applySchedulers(fetchMovieReviews(user, id)),
                RxUtilsKt.applySchedulers(fetchMovieWatched(user, id)),
                (reviews, watched) -> {
                    // hand each response to its own listener and pass the reviews on
                    if (onNextReviews != null) {
                        onNextReviews.accept(reviews);
                    }
                    if (onNextWatched != null) {
                        onNextWatched.accept(watched);
                    }
                    // The returned reviews only satisfy zip's result type; the empty subscriber
                    // below ignores them.
                    return reviews;
                }))
                .subscribe(result -> {}, onError, regisListener));
    }

    /**
     * The user argument goes in as the alias, so this delivers getUpcomingMovies results.
     */
    public Disposable loadMovieByAlias(DisposableObserver<Response<MovieResponse>> listener, String user) {
        fetchMovieByAlias(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Delivers the getPlayingMovies result for the user to listener.
     */
    public Disposable loadMovie(DisposableObserver<Response<MovieResponse>> listener, String user) {
        fetchMovie(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Callback form of fetchMovieDetails. A null onNext drops the result, while onError and
     * regisListener must be non-null for subscribe to accept them.
     */
    public Disposable loadMovieDetails(Consumer<Response<MovieDetailResponse>> onNext, Consumer<Throwable> onError, Action regisListener, String user, String movie) {
        return addDisposable(fetchMovieDetails(user, movie)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (onNext != null) {
                        onNext.accept(result);
                    }
                }, onError, regisListener));
    }

    /**
     * Sends the addReview request, with the same null rules for the three callbacks as
     * loadRemoveReview.
     */
    public Disposable loadPostReview(Consumer<Response<BaseResponse>> onNext, Consumer<Throwable> onError, Action regisListener, String user, String id, String memberName, String pictureUrl, int rating, String comment) {
        return addDisposable(postReview(user, id, memberName, pictureUrl, rating, comment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (onNext != null) {
                        onNext.accept(result);
                    }
                }, onError, regisListener));
    }

    /**
     * Although named like a getter, this issues the getFavoriteMovies request for code and returns
     * addDisposable's result.
     */
    public Disposable getMovies(DisposableObserver<Response<MovieResponse>> listener, String code) {
        fetchMovieByCode(code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Same as loadPostReview, but the body goes through editReview.
     */
    public Disposable loadUpdateReview(Consumer<Response<BaseResponse>> onNext, Consumer<Throwable> onError, Action regisListener, String user, String id, String memberName, String pictureUrl, int rating, String comment) {
        return addDisposable(updateReview(user, id, memberName, pictureUrl, rating, comment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (onNext != null) {
                        onNext.accept(result);
                    }
                }, onError, regisListener));
    }

    /**
     * Listener overload of loadAddFavorite. The five-argument overload further down sends the same
     * addFavorite request with callbacks instead.
     */
    public Disposable loadAddFavorite(DisposableObserver<Response<BaseResponse>> listener, String user, String id) {
        submitForm(user, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * The favorite-movie removal under the name the favorites list calls (same request as
     * loadRemoveFavorite: POST movies/{movieID}/favorites/remove).
     */
    public Disposable updateMovie(DisposableObserver<Response<BaseResponse>> listener, String user, String id) {
        // Returns exactly what loadRemoveFavorite returns.
        return loadRemoveFavorite(listener, user, id);
    }

    /**
     * POST movies/{movieID}/favorites/add, in the callback form of loadRemoveReview.
     */
    public Disposable loadAddFavorite(Consumer<Response<BaseResponse>> onNext, Consumer<Throwable> onError, Action regisListener, String user, String id) {
        // A null onNext drops the response, but subscribe rejects a null onError or regisListener.
        return addDisposable(submitForm(user, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (onNext != null) {
                        onNext.accept(result);
                    }
                }, onError, regisListener));
    }

    /**
     * POST movies/{movieID}/reviews/remove, in the listener form of loadAddFavorite.
     */
    public Disposable loadDeleteReview(DisposableObserver<Response<BaseResponse>> listener, String user, String id) {
        // This and loadRemoveReview send the same removeReview request and differ only in how
        // results are delivered.
        removeReview(user, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    @Override
    public Class<MovieApi> getServiceClass() {
        // The class literal matches the MovieApi type argument given to ApiServiceBase.
        return MovieApi.class;
    }
}
