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

import g.b.e_2;
import g.b.k.b_2;
import g.b.o.a;

import n.m_2;

public class CouponRepository extends ApiServiceBase<CouponApi> {

    public CouponRepository(Context context, TokenStore tokenStore, AuthInterceptor provider) {
        super(context, tokenStore, provider);
    }

    /**
     * ticketAmount is sent unchanged with the code in AddEcouponBody; no range check is made here.
     */
    private e_2<m_2<BookResponse>> requestAddEcoupon(String cinemaId, String eCouponCode, int ticketAmount) {
        AddEcouponBody body = new AddEcouponBody(eCouponCode, ticketAmount);
        return getService().registerOrderCoupon(cinemaId, body);
    }

    /**
     * The detail response passes through ResponseTapTen before the observer sees it.
     */
    private e_2<m_2<CouponDetailResponse>> requestCouponDetail(String promoCode, String eCouponCode) {
        return getService().getCouponDetail(promoCode, eCouponCode)
                .p(ResponseTapTen.INSTANCE);
    }

    // Returns the response unchanged; used by the mapper function.
    static m_2 access$700(m_2 response) throws Exception {
        return response;
    }

    /**
     * Redeeming sends only the code; unlike requestAddEcoupon there is no ticket amount.
     */
    private e_2<m_2<BaseResponse>> requestRedeemEcoupon(String cinemaId, String eCouponCode) {
        EcouponBody body = new EcouponBody(eCouponCode);
        return getService().registerEcoupon(cinemaId, body);
    }

    @Override
    public Class<CouponApi> getServiceClass() {
        return CouponApi.class;
    }

    /**
     * All three public calls subscribe the observer first, then return what addDisposable gives
     * for that observer.
     */
    public b_2 addEcoupon(a<m_2<BookResponse>> observer, String cinemaId, String eCouponCode, int ticketAmount) {
        requestAddEcoupon(cinemaId, eCouponCode, ticketAmount)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 loadCouponDetail(a<m_2<CouponDetailResponse>> observer, String promoCode, String eCouponCode) {
        requestCouponDetail(promoCode, eCouponCode)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 redeemEcoupon(a<m_2<BaseResponse>> observer, String cinemaId, String eCouponCode) {
        requestRedeemEcoupon(cinemaId, eCouponCode)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }
}
