/*
 * Requests cinema data from the CinemaApi service supplied by ApiServiceBase: favourites, detail,
 * schedules, searches and location-based lists. Private builders and a few public ones return cold
 * Observables, some with a ResponseTap map step applied to every response. The
 * Disposable-returning methods subscribe a caller's DisposableObserver with the request off the
 * main thread and callbacks on the Android main thread. All but removeFavoriteCinema pass the
 * observer to addDisposable. The static access$ methods return their argument unchanged.
 */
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
        // memberId and cinemaId are forwarded in that order; the body is only a BaseResponse
        // status.
        return getService().addCinemaFavorite(memberId, cinemaId);
    }

    private Observable<Response<CinemaDetailResponse>> requestCinemaDetail(String cinemaId) {
        // Every detail response passes through ResponseTapFive.INSTANCE before it reaches the
        // subscriber.
        return getService().getCinemaDetail(cinemaId)
                .map(ResponseTapFive.INSTANCE);
    }

    private Observable<Response<ScheduleMovieResponse>> requestSchedule(String cinemaId, String date, String movieId) {
        // Arguments go to getCinemaSchedules unchanged and in the same order: cinemaId, date,
        // movieId.
        return getService().getCinemaSchedules(cinemaId, date, movieId);
    }

    // Returns the response unchanged; used by the mapper functions.
    static Response access$700(Response response) throws Exception {
        return response;
    }

    /**
     * Identity return like access$700.
     */
    static Response access$800(Response response) throws Exception {
        return response;
    }

    /**
     * Identity return like access$700 and access$800.
     */
    static Response access$900(Response response) throws Exception {
        return response;
    }

    private Observable<Response<CinemasResponse>> requestCinemas(String searchString) {
       // The text is forwarded as is to searchCinemas; nothing here trims it or rejects an empty
       // or null value.
       return getService().searchCinemas(searchString);
    }

    @Override
    public Class<CinemaApi> getServiceClass() {
        // Class token matching the ApiServiceBase type argument, so getService() yields a
        // CinemaApi.
        return CinemaApi.class;
    }

    public Disposable addFavoriteCinema(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cinemaId) {
        // The request runs on a new thread and the observer is called on the main thread. The
        // observer is then registered through addDisposable, whose result is returned.
        requestAddFavorite(memberId, cinemaId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable fetchCinemaDetail(DisposableObserver<Response<CinemaDetailResponse>> observer, String cinemaId) {
        // This two-argument overload subscribes for the caller and uses getCinemaDetail with
        // ResponseTapFive. The four-argument overload below uses a different endpoint and tap and
        // leaves subscribing to the caller.
        requestCinemaDetail(cinemaId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * memberId goes last in the service call, after cinemaId and the coordinates; the stream is
     * returned unsubscribed.
     */
    public Observable<Response<CinemaDetailResponse>> fetchCinemaDetail(String memberId, String cinemaId, String longitude, String latitude) {
        // Here the tap is ResponseTapTwo, not the ResponseTapFive used by requestCinemaDetail.
        return getService().getCinemaDetailAt(cinemaId, longitude, latitude, memberId)
                .map(ResponseTapTwo.INSTANCE);
    }

    public Disposable loadCinemas(DisposableObserver<Response<CinemasResponse>> observer, String longitude, String latitude, String memberId) {
        // Delegates to fetchCinemasPaged, so results come from getFavoriteCinemas with
        // ResponseTapEight applied. The arguments are passed in the same longitude, latitude,
        // memberId order.
        fetchCinemasPaged(longitude, latitude, memberId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Unlike fetchCinemasPaged, there is no ResponseTapEight step; the caller must
     * subscribe the result.
     */
    public Observable<Response<CinemasResponse>> fetchCinemas(String locationId, String longitude, String latitude) {
        // locationId comes first, then the coordinates, exactly as received.
        return getService().getCinemasByLocation(locationId, longitude, latitude);
    }

    public Observable<Response<CinemasResponse>> fetchCinemasPaged(String longitude, String latitude, String memberId) {
        // The coordinates are passed before memberId; each response goes through
        // ResponseTapEight.INSTANCE.
        return getService().getFavoriteCinemas(longitude, latitude, memberId)
                .map(ResponseTapEight.INSTANCE);
    }

    public Disposable loadSchedule(DisposableObserver<Response<ScheduleMovieResponse>> observer, String cinemaId, String date, String movieId) {
        // Same new-thread and main-thread scheduling and addDisposable registration as the other
        // subscribing methods.
        requestSchedule(cinemaId, date, movieId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable removeFavoriteCinema(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cinemaId) {
        // This method uses the pooled Schedulers.io() instead of a new thread. It returns the
        // observer itself rather than the result of addDisposable, so the observer is not handed
        // to addDisposable here.
        requestRemoveFavorite(memberId, cinemaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return observer;
    }

    /**
     * searchText is sent as the search string for requestCinemas.
     */
    public Disposable loadNearbyCinemas(DisposableObserver<Response<CinemasResponse>> observer, String searchText) {
        // Only a search string is sent; no coordinates or member id go with this request.
        requestCinemas(searchText)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Public, unlike the other request builders, so callers can compose the cold Observable
     * themselves; nothing is sent until it is subscribed.
     */
    public Observable<Response<BaseResponse>> requestRemoveFavorite(String memberId, String cinemaId) {
        return getService().removeCinemaFavorite(memberId, cinemaId);
    }
}
