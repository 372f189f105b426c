/*
 * Fetches the list of other payment options from OtherPaymentApi. When the response arrives on the
 * main thread, the body's data is cached in items before the response is forwarded to onNext.
 * getItems exposes that cache, so it reflects only the last load whose body was non-null.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.OtherPaymentApi;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class OtherPaymentRepository extends BaseApiService<OtherPaymentApi> {
    /**
     * This stays null until a load delivers a result whose body() is non-null. A null result, or one
     * with a null body(), leaves the previous list in place.
     */
    private List<OtherPaymentItem> items;

    public OtherPaymentRepository(Context context) {
        super(context);
    }

    @Override
    public Class<OtherPaymentApi> getServiceClass() {
        return OtherPaymentApi.class;
    }

    private Observable<Response<OtherPaymentResponse>> fetchOtherPayments() {
        return getService().getOtherPayment().map(response -> response);
    }

    /**
     * Same callback shape as the other repositories: a null onNext is skipped, and onError and
     * regisListener are handed to subscribe, so they must be non-null.
     */
    public Disposable loadOtherPayments(Consumer<Response<OtherPaymentResponse>> onNext, Consumer<Throwable> onError, Action regisListener) {
        return addDisposable(fetchOtherPayments()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The cache is updated before onNext runs, so onNext can already read the new
                    // list through getItems.
                    if (result != null && result.body() != null) {
                        items = result.body().getData();
                    }
                    if (onNext != null) {
                        onNext.accept(result);
                    }
                }, onError, regisListener));
    }

    public List<OtherPaymentItem> getItems() {
        // Returns the cached list itself rather than a copy, so changes made through it alter the
        // cache.
        return items;
    }
}
