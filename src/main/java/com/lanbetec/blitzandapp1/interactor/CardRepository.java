package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.MembershipCardApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.CardBody;
import com.lanbetec.blitzandapp1.data.network.response.CardNumberResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import g.b.e_2;
import g.b.k.b_2;
import g.b.o.a;

import n.m_2;

public class CardRepository extends ApiServiceBase<MembershipCardApi> {

    public CardRepository(Context context, TokenStore tokenStore, AuthInterceptor provider) {
        super(context, tokenStore, provider);
    }

    /**
     * Only the card number is sent here; the verification field of CardBody stays null.
     */
    private e_2<m_2<BaseResponse>> bindCardRequest(String cardType, String cardNumber) {
        CardBody body = new CardBody(cardNumber, null);
        return getService().disconnectCard(cardType, body);
    }

    private e_2<m_2<BaseResponse>> unbindCardRequest(String cardType, String cardNumber) {
        CardBody body = new CardBody(cardNumber, null);
        return getService().reconnectCard(cardType, body);
    }

    /**
     * Unlike the bind and unbind requests, this body carries the verification value with the card
     * number.
     */
    private e_2<m_2<BaseResponse>> updateCardRequest(String cardType, String cardNumber, String verification) {
        CardBody body = new CardBody(cardNumber, verification);
        return getService().addCard(cardType, body);
    }

    private e_2<m_2<BaseResponse>> verifyCardRequest(String cardType, String cardNumber, String verification) {
        CardBody body = new CardBody(cardNumber, verification);
        return getService().reportCardLost(cardType, body);
    }

    @Override
    public Class<MembershipCardApi> getServiceClass() {
        return MembershipCardApi.class;
    }

    /**
     * Each public call subscribes observer to its request first, then hands the same observer to
     * addDisposable and returns that result.
     */
    public b_2 bindCard(a<m_2<BaseResponse>> observer, String cardType, String cardNumber) {
        bindCardRequest(cardType, cardNumber)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 unbindCard(a<m_2<BaseResponse>> observer, String cardType, String cardNumber) {
        unbindCardRequest(cardType, cardNumber)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 updateCard(a<m_2<BaseResponse>> observer, String cardType, String cardNumber, String verification) {
        updateCardRequest(cardType, cardNumber, verification)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 verifyCard(a<m_2<BaseResponse>> observer, String cardType, String cardNumber, String verification) {
        verifyCardRequest(cardType, cardNumber, verification)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    /**
     * Returns the request unsubscribed; the caller must subscribe it, and nothing is registered
     * with addDisposable here.
     */
    public e_2<m_2<CardNumberResponse>> getCardNumber(String cardType) {
        return getService().getDisconnectedCard(cardType);
    }
}
