/*
 * Sends e-coupon requests through the CouponApi service from ApiServiceBase. One adds a coupon to
 * an order with a ticket count and yields a BookResponse. One redeems a coupon for a cinema, and
 * one fetches coupon details. Private builders create the request body, or apply the
 * ResponseTapTen map for details. The public methods subscribe the caller's observer with the
 * request on a new thread and callbacks on the Android main thread, then return the result of
 * addDisposable. access$700 returns its argument unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.CouponApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.AddEcouponBody;
import com.lanbetec.blitzandapp1.data.network.body.EcouponBody;
import com.lanbetec.blitzandapp1.data.network.response.CouponDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponRepository extends ApiServiceBase<CouponApi> {

    public CouponRepository(Context context, TokenStore tokenStore, AuthInterceptor provider) {
        super(context, tokenStore, provider);
    }

    private Observable<Response<BookResponse>> requestAddEcoupon(String cinemaId, String eCouponCode, int ticketAmount) {
        // The code and ticketAmount both go in the body, and cinemaId travels as a separate
        // argument. ticketAmount is not checked here, so zero or negative values reach the server
        // as given.
        AddEcouponBody body = new AddEcouponBody(eCouponCode, ticketAmount);
        return getService().registerOrderCoupon(cinemaId, body);
    }

    private Observable<Response<CouponDetailResponse>> requestCouponDetail(String promoCode, String eCouponCode) {
        // Each detail response passes through ResponseTapTen.INSTANCE before the subscriber sees
        // it.
        return getService().getCouponDetail(promoCode, eCouponCode)
                .map(ResponseTapTen.INSTANCE);
    }

    // Returns the response unchanged; used by the mapper function.
    static Response access$700(Response response) throws Exception {
        return response;
    }

    private Observable<Response<BaseResponse>> requestRedeemEcoupon(String cinemaId, String eCouponCode) {
        // Unlike AddEcouponBody, this body holds only the coupon code; no ticket count is sent.
        EcouponBody body = new EcouponBody(eCouponCode);
        return getService().registerEcoupon(cinemaId, body);
    }

    @Override
    public Class<CouponApi> getServiceClass() {
        // Class token matching the ApiServiceBase type argument, so getService() yields a
        // CouponApi.
        return CouponApi.class;
    }

    public Disposable applyCoupon(DisposableObserver<Response<BookResponse>> observer, String cinemaId, String eCouponCode, int ticketAmount) {
        // Its observer receives a BookResponse, while redeemEcoupon's observer receives only a
        // BaseResponse status.
        requestAddEcoupon(cinemaId, eCouponCode, ticketAmount)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        // Returns the addDisposable result, which the caller can dispose to cancel the request.
        return addDisposable(observer);
    }

    public Disposable loadCouponDetail(DisposableObserver<Response<CouponDetailResponse>> observer, String promoCode, String eCouponCode) {
        requestCouponDetail(promoCode, eCouponCode)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable redeemEcoupon(DisposableObserver<Response<BaseResponse>> observer, String cinemaId, String eCouponCode) {
        // Same scheduling and registration as applyCoupon, but it goes through registerEcoupon.
        requestRedeemEcoupon(cinemaId, eCouponCode)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }
}
