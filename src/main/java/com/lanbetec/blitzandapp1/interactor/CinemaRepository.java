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

import g.b.e_2;
import g.b.k.b_2;
import g.b.o.a;

import n.m_2;

public class CinemaRepository extends ApiServiceBase<CinemaApi> {

    public CinemaRepository(Context context, TokenStore tokenStore, AuthInterceptor provider) {
        super(context, tokenStore, provider);
    }

    private e_2<m_2<BaseResponse>> requestCinemaInfo(String cinemaId, String state) {
        return getService().addCinemaFavorite(cinemaId, state);
    }

    /**
     * Detail responses pass through ResponseTapFive before the observer sees them; schedule and
     * favorite requests have no such step.
     */
    private e_2<m_2<CinemaDetailResponse>> requestCinemaDetail(String cinemaId) {
        return getService().getCinemaDetail(cinemaId)
                .p(ResponseTapFive.INSTANCE);
    }

    private e_2<m_2<ScheduleMovieResponse>> requestSchedule(String movieId, String lat, String lng) {
        return getService().getCinemaSchedules(movieId, lat, lng);
    }

    // Returns the response unchanged; used by the mapper functions.
    static m_2 access$700(m_2 response) throws Exception {
        return response;
    }

    static m_2 access$800(m_2 response) throws Exception {
        return response;
    }

    static m_2 access$900(m_2 response) throws Exception {
        return response;
    }

    private e_2<m_2<CinemasResponse>> requestCinemas(String searchString) {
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
    public b_2 loadCinemaInfo(a<m_2<BaseResponse>> observer, String cinemaId, String state) {
        requestCinemaInfo(cinemaId, state)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 loadCinemaDetail(a<m_2<CinemaDetailResponse>> observer, String cinemaId) {
        requestCinemaDetail(cinemaId)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    /**
     * cinemaId goes last in the service call, after movieId and the coordinates; the stream is
     * returned unsubscribed.
     */
    public e_2<m_2<CinemaDetailResponse>> fetchCinemaDetail(String cinemaId, String movieId, String lat, String lng) {
        return getService().getCinemaDetailAt(movieId, lat, lng, cinemaId)
                .p(ResponseTapTwo.INSTANCE);
    }

    public b_2 loadCinemas(a<m_2<CinemasResponse>> observer, String cinemaId, String lat, String lng) {
        fetchCinemasPaged(cinemaId, lat, lng)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    /**
     * Same parameters as fetchCinemasPaged but without the ResponseTapEight step; the caller must
     * subscribe the result.
     */
    public e_2<m_2<CinemasResponse>> fetchCinemas(String cinemaName, String lat, String lng) {
        return getService().getCinemasByLocation(cinemaName, lat, lng);
    }

    public e_2<m_2<CinemasResponse>> fetchCinemasPaged(String cinemaName, String lat, String lng) {
        return getService().getFavoriteCinemas(cinemaName, lat, lng)
                .p(ResponseTapEight.INSTANCE);
    }

    public b_2 loadSchedule(a<m_2<ScheduleMovieResponse>> observer, String movieId, String lat, String lng) {
        requestSchedule(movieId, lat, lng)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 loadCinemaStatus(a<m_2<BaseResponse>> observer, String cinemaName, String lng) {
        requestCinemaStatus(cinemaName, lng)
                .C(g.b.q.a.b()).r(g.b.j.c.a.a()).D(observer);
        return observer;
    }

    /**
     * cinemaName is sent as the search string for requestCinemas.
     */
    public b_2 loadNearbyCinemas(a<m_2<CinemasResponse>> observer, String cinemaName) {
        requestCinemas(cinemaName)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public e_2<m_2<BaseResponse>> requestCinemaStatus(String cinemaId, String state) {
        return getService().removeCinemaFavorite(cinemaId, state);
    }
}
