/*
 * Drives the top-up flow: listing amounts, selecting a bank or card method, paying by bank or
 * card, and checking status by payment-method id. Each call runs on a new thread, is observed on
 * the Android main thread, and is registered through addDisposable. The consumer-based methods
 * write response data into the shared TopupCache on the main thread before calling the optional
 * onSuccess. checkTopupStatus only forwards to the observer. The class extends BaseApiService with
 * just a Context, and authorization is passed explicitly to each call except fetchTopupAmounts.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.TopupApi;
import com.lanbetec.blitzandapp1.data.network.body.PayBankTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCreditCardTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectBankTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectCreditCardTopupBody;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupAmountsResponse;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;
import com.lanbetec.blitzandapp1.booking.TopupCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class TopupPresenter extends BaseApiService<TopupApi> {
    /**
     * Shared cache exposed through getStore. The four select and pay flows all write the same
     * setTopupData slot, so the last response to arrive wins.
     */
    private TopupCache store;

    public TopupPresenter(Context context, TopupCache store) {
        super(context);
        this.store = store;
    }

    public Disposable checkTopupStatus(DisposableObserver<Response<TopupResponse>> observer, String authorization, long paymentMethodId) {
        // The status result goes only to the observer, and the cache is left untouched.
        topupRequest(authorization, paymentMethodId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    private Observable<Response<TopupResponse>> topupRequest(String authorization, long paymentMethodId) {
        // The map lambda returns its input, so the emitted response is the same object the service
        // produced.
        return ((TopupApi) getService()).getTopup(authorization, paymentMethodId).map(response -> response);
    }

    // Pass-through hook invoked by the response mapper.
    static Response access$700(Response response) throws Exception {
        // Returns its argument unchanged.
        return response;
    }

    public Disposable payBankTopup(Consumer<Response<TopupResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete, String authorization, long topupId, String accountName, String creditCardNo, String email,
                                String phoneNumber, String expMonth, String expYear, String securityCode, String expiryDate) {

        // The arguments reach PayBankTopupBody by position: topupId, accountName, creditCardNo,
        // email, phoneNumber, expMonth, expYear, securityCode, expiryDate. Most are Strings, so a
        // swap still compiles but fills the wrong fields.
        return addDisposable(payBankTopupRequest(authorization, new PayBankTopupBody(topupId, accountName, creditCardNo, email, phoneNumber, expMonth, expYear, securityCode, expiryDate)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response != null && response.body() != null)  {
                        // Whatever getData returns replaces the cached top-up data without a null
                        // check, as long as the body itself is non-null.
                        store.setTopupData(response.body().getData());
                    }

                    // onSuccess is optional and still runs for responses whose body is null and
                    // which were therefore not cached.
                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    private Observable<Response<TopupResponse>> payBankTopupRequest(String authorization, PayBankTopupBody body) {
        return ((TopupApi) getService()).payBankTopup(authorization, body);
    }

    public Disposable payCreditCardTopup(Consumer<Response<TopupResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete, String authorization, long topupId, String customerFirstName, String customerLastName, String customerEmail, String customerPhone1, String creditCardNumber,
                                  String creditCardHolder, String expMonth, String expYear, String cvv, String expiryDate) {

        // The card fields are forwarded by position into PayCreditCardTopupBody, with topupId
        // first and expiryDate last.
        return addDisposable(payCreditCardTopupRequest(authorization, new PayCreditCardTopupBody(topupId, customerFirstName, customerLastName, customerEmail, customerPhone1, creditCardNumber, creditCardHolder, expMonth, expYear, cvv, expiryDate)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response != null && response.body() != null)  {
                        // Writes the same cache slot as the bank flows, so a card payment response
                        // overwrites any earlier bank data.
                        store.setTopupData(response.body().getData());
                    }

                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    private Observable<Response<TopupResponse>> payCreditCardTopupRequest(String authorization, PayCreditCardTopupBody body) {
        return ((TopupApi) getService()).payCreditCardTopup(authorization, body);
    }

    public Disposable selectBankTopup(Consumer<Response<TopupResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete, String authorization, String accountName, String creditCardNo, String email, long topupId) {

        // topupId comes last here, while it comes first in the pay bodies, so copying argument
        // lists between these calls needs care.
        return addDisposable(selectBankTopupRequest(authorization, new SelectBankTopupBody(accountName, creditCardNo, email, topupId)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response != null && response.body() != null)  {
                        // Same null-body rule as the pay flows: only non-null bodies update the
                        // cache.
                        store.setTopupData(response.body().getData());
                    }

                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    private Observable<Response<TopupResponse>> selectBankTopupRequest(String authorization, SelectBankTopupBody body) {
        return ((TopupApi) getService()).selectBankTopup(authorization, body);
    }

    public Disposable selectCreditCardTopup(Consumer<Response<TopupResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete, String authorization, String customerFirstName, String customerLastName, long topupId) {

        // Only the customer's first and last name and topupId are sent. Both names are Strings, so
        // their order matters.
        return addDisposable(selectCreditCardTopupRequest(authorization, new SelectCreditCardTopupBody(customerFirstName, customerLastName, topupId)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response != null && response.body() != null)  {
                        // Replaces the cached top-up data with this selection response.
                        store.setTopupData(response.body().getData());
                    }

                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    private Observable<Response<TopupResponse>> selectCreditCardTopupRequest(String authorization, SelectCreditCardTopupBody body) {
        return ((TopupApi) getService()).selectCreditCardTopup(authorization, body);
    }


    public Disposable fetchTopupAmounts(Consumer<Response<TopupAmountsResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete) {

        // The only call here that takes no authorization. It writes through setTopups, a separate
        // slot from the one the select and pay flows use.
        return addDisposable(topupAmountsRequest().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response != null && response.body() != null)  {
                        // A response with a non-null body replaces the cached amount list. With a
                        // null body the list is kept and onSuccess still runs.
                        store.setTopups(response.body().getData());
                    }

                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    private Observable<Response<TopupAmountsResponse>> topupAmountsRequest() {
        return ((TopupApi) getService()).getTopupAmounts();
    }

    @Override
    public Class<TopupApi> getServiceClass() {
        return TopupApi.class;
    }

    /**
     * Returns the same TopupCache instance these handlers update.
     */
    public TopupCache getStore() {
        return store;
    }
}
