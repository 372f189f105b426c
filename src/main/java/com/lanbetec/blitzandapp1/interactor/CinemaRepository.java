package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.CinemaApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemaDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleMovieResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CinemaRepository extends ApiServiceBase<CinemaApi> {

    public CinemaRepository(Context context, TokenStore tokenStore, AuthInterceptor provider) {
        super(context, tokenStore, provider);
    }

    private Observable<Response<BaseResponse>> requestAddFavorite(String memberId, String cinemaId) {
        return getService().addCinemaFavorite(memberId, cinemaId);
    }

    /**
     * Detail responses pass through ResponseTapFive before the observer sees them; schedule and
     * favorite requests have no such step.
     */
    private Observable<Response<CinemaDetailResponse>> requestCinemaDetail(String cinemaId) {
        return getService().getCinemaDetail(cinemaId)
                .map(ResponseTapFive.INSTANCE);
    }

    private Observable<Response<ScheduleMovieResponse>> requestSchedule(String movieId, String lat, String lng) {
        return getService().getCinemaSchedules(movieId, lat, lng);
    }

    // Returns the response unchanged; used by the mapper functions.
    static Response access$700(Response response) throws Exception {
        return response;
    }

    static Response access$800(Response response) throws Exception {
        return response;
    }

    static Response access$900(Response response) throws Exception {
        return response;
    }

    private Observable<Response<CinemasResponse>> requestCinemas(String searchString) {
       return getService().searchCinemas(searchString);
    }

    @Override
    public Class<CinemaApi> getServiceClass() {
        return CinemaApi.class;
    }

    /**
     * Subscribes observer to the request, then passes the same observer to addDisposable; the
     * caller gets that result.
     */
    public Disposable addFavoriteCinema(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cinemaId) {
        requestAddFavorite(memberId, cinemaId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable fetchCinemaDetail(DisposableObserver<Response<CinemaDetailResponse>> observer, String cinemaId) {
        requestCinemaDetail(cinemaId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * cinemaId goes last in the service call, after movieId and the coordinates; the stream is
     * returned unsubscribed.
     */
    public Observable<Response<CinemaDetailResponse>> fetchCinemaDetail(String cinemaId, String movieId, String lat, String lng) {
        return getService().getCinemaDetailAt(movieId, lat, lng, cinemaId)
                .map(ResponseTapTwo.INSTANCE);
    }

    public Disposable loadCinemas(DisposableObserver<Response<CinemasResponse>> observer, String cinemaId, String lat, String lng) {
        fetchCinemasPaged(cinemaId, lat, lng)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Same parameters as fetchCinemasPaged but without the ResponseTapEight step; the caller must
     * subscribe the result.
     */
    public Observable<Response<CinemasResponse>> fetchCinemas(String cinemaName, String lat, String lng) {
        return getService().getCinemasByLocation(cinemaName, lat, lng);
    }

    public Observable<Response<CinemasResponse>> fetchCinemasPaged(String cinemaName, String lat, String lng) {
        return getService().getFavoriteCinemas(cinemaName, lat, lng)
                .map(ResponseTapEight.INSTANCE);
    }

    public Disposable loadSchedule(DisposableObserver<Response<ScheduleMovieResponse>> observer, String movieId, String lat, String lng) {
        requestSchedule(movieId, lat, lng)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable removeFavoriteCinema(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cinemaId) {
        requestRemoveFavorite(memberId, cinemaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return observer;
    }

    /**
     * cinemaName is sent as the search string for requestCinemas.
     */
    public Disposable loadNearbyCinemas(DisposableObserver<Response<CinemasResponse>> observer, String cinemaName) {
        requestCinemas(cinemaName)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Observable<Response<BaseResponse>> requestRemoveFavorite(String memberId, String cinemaId) {
        return getService().removeCinemaFavorite(memberId, cinemaId);
    }
}
