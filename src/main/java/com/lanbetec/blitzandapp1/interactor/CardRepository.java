/*
 * Issues membership-card requests through the MembershipCardApi service that ApiServiceBase
 * supplies. Each private builder wraps the card number, and for add and report-lost also the
 * verification value, in a CardBody, and sends it with the member id as a separate argument. The
 * public methods subscribe the caller's DisposableObserver: the request runs on a new thread and
 * callbacks arrive on the Android main thread. Each then passes the observer to addDisposable and
 * returns its result. getCardNumber instead returns a cold Observable that the caller must
 * subscribe and schedule itself.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.MembershipCardApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.CardBody;
import com.lanbetec.blitzandapp1.data.network.response.CardNumberResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CardRepository extends ApiServiceBase<MembershipCardApi> {

    /**
     * The token store and auth interceptor are not used here; they go straight to ApiServiceBase.
     */
    public CardRepository(Context context, TokenStore tokenStore, AuthInterceptor provider) {
        super(context, tokenStore, provider);
    }

    private Observable<Response<BaseResponse>> disconnectCardRequest(String memberId, String cardNumber) {
        // The verification slot is null because disconnecting sends only the card number; memberId
        // travels outside the body.
        CardBody body = new CardBody(cardNumber, null);
        return getService().disconnectCard(memberId, body);
    }

    private Observable<Response<BaseResponse>> reconnectCardRequest(String memberId, String cardNumber) {
        CardBody body = new CardBody(cardNumber, null);
        return getService().reconnectCard(memberId, body);
    }

    /**
     * Unlike the disconnect and reconnect requests, this body carries the verification value with the card
     * number.
     */
    private Observable<Response<BaseResponse>> addCardRequest(String memberId, String cardNumber, String verification) {
        CardBody body = new CardBody(cardNumber, verification);
        return getService().addCard(memberId, body);
    }

    /**
     * The body has the same shape as for addCardRequest (card number plus verification), but it
     * goes to reportCardLost instead of addCard.
     */
    private Observable<Response<BaseResponse>> reportCardLostRequest(String memberId, String cardNumber, String verification) {
        CardBody body = new CardBody(cardNumber, verification);
        return getService().reportCardLost(memberId, body);
    }

    @Override
    public Class<MembershipCardApi> getServiceClass() {
        // Class token matching the ApiServiceBase type argument, so getService() here yields a
        // MembershipCardApi.
        return MembershipCardApi.class;
    }

    public Disposable disconnectCard(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cardNumber) {
        // subscribeOn gives this call its own new thread, not a pooled one. observeOn makes
        // onNext, onError and onComplete run on the main thread, where UI code can handle them.
        // The Disposable that subscribeWith returns is the same observer, so the value is dropped
        // and the observer itself is registered below.
        disconnectCardRequest(memberId, cardNumber)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        // Returns whatever addDisposable gives back for this observer; the caller can dispose it
        // to cancel the request.
        return addDisposable(observer);
    }

    public Disposable reconnectCard(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cardNumber) {
        reconnectCardRequest(memberId, cardNumber)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable addCard(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cardNumber, String verification) {
        // Passes the verification value through to addCardRequest; same scheduling and
        // registration as disconnectCard.
        addCardRequest(memberId, cardNumber, verification)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable reportCardLost(DisposableObserver<Response<BaseResponse>> observer, String memberId, String cardNumber, String verification) {
        // Same flow as addCard but ends at the reportCardLost endpoint.
        reportCardLostRequest(memberId, cardNumber, verification)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * No schedulers and no subscription: the request starts only when the caller subscribes, and
     * on whatever thread the caller chooses. It calls getDisconnectedCard for the member.
     */
    public Observable<Response<CardNumberResponse>> getCardNumber(String memberId) {
        return getService().getDisconnectedCard(memberId);
    }
}
