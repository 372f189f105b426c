/*
 * Fetches promotion and news lists, searches and details from PromotionNewsApi for listener-based
 * callers. Each private fetch method picks one service call. Its public loader subscribes it on a
 * new thread, delivers on the Android main thread and registers the listener with addDisposable.
 * The class keeps no fields, so every load issues a fresh request.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.PromotionNewsApi;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Each load method passes the listener to subscribeWith and returns that same listener through addDisposable.
 * The value from subscribeWith is not kept.
 */
public class PromotionRepository extends BaseApiService<PromotionNewsApi> {
    public PromotionRepository(Context context) { super(context); }

    /**
     * The class literal matches the PromotionNewsApi type argument.
     */
    @Override
    public Class<PromotionNewsApi> getServiceClass() { return PromotionNewsApi.class; }

    /**
     * Unlike the other fetches here, this one and fetchPromotionOffers return the service result
     * without a map(...) step.
     */
    private Observable<Response<PromotionNewsResponse>> fetchPromotionNews(String user) {
        // The user string is the search argument passed to searchNews.
        return getService().searchNews(user);
    }

    /**
     * The id goes to getPromotionDetail; loadPromotionDetail calls this with its user argument.
     */
    private Observable<Response<PromotionNewsDetailResponse>> fetchPromotionDetail(String id) {
        return getService().getPromotionDetail(id).map(response -> response);
    }

    private Observable<Response<PromotionNewsResponse>> fetchPromotions() {
        return getService().getPromotions().map(response -> response);
    }

    /**
     * The userId parameter is passed as the only argument to getNewsDetail.
     */
    private Observable<Response<PromotionNewsDetailResponse>> fetchPromotionDetailById(String userId) {
        return getService().getNewsDetail(userId).map(response -> response);
    }

    private Observable<Response<PromotionNewsResponse>> fetchPromotionOffers(String user) {
        // Same shape as fetchPromotionNews, but against searchPromotions.
        return getService().searchPromotions(user);
    }

    private Observable<Response<PromotionNewsResponse>> fetchLatestPromotions() {
        // Calls getNews, so loadLatestPromotions returns news rather than getPromotions results.
        return getService().getNews().map(response -> response);
    }

    /**
     * Delivers searchNews results for the user string to listener on the main thread.
     */
    public Disposable loadPromotionNews(DisposableObserver<Response<PromotionNewsResponse>> listener, String user) {
        fetchPromotionNews(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Takes no query; the listener receives the getNews response.
     */
    public Disposable loadLatestPromotions(DisposableObserver<Response<PromotionNewsResponse>> listener) {
        fetchLatestPromotions()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * The id reaches getNewsDetail, not getPromotionDetail; loadPromotionDetail is the loader for
     * that call.
     */
    public Disposable loadPromotionDetailById(DisposableObserver<Response<PromotionNewsDetailResponse>> listener, String id) {
        fetchPromotionDetailById(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * The only loader backed by getPromotions.
     */
    public Disposable loadPromotions(DisposableObserver<Response<PromotionNewsResponse>> listener) {
        fetchPromotions()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * The user argument is sent as the promotion id to getPromotionDetail.
     */
    public Disposable loadPromotionDetail(DisposableObserver<Response<PromotionNewsDetailResponse>> listener, String user) {
        fetchPromotionDetail(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Delivers searchPromotions results for the user string to listener.
     */
    public Disposable loadPromotionOffers(DisposableObserver<Response<PromotionNewsResponse>> listener, String user) {
        fetchPromotionOffers(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }
}
