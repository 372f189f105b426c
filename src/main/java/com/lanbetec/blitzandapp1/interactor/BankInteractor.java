/*
 * Fetches the bank list from BankApi on a new thread and delivers each response on the Android
 * main thread. fetchBanks builds the request with bankRequest and stores the list from any
 * response that has a body. It then passes the response to an optional callback and registers the
 * subscription through addDisposable from BaseApiService. getBanks reads back the last stored
 * list.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.BankApi;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class BankInteractor extends BaseApiService<BankApi> {
    /**
     * This stays null until a response with a non-null body() value arrives. Each later such response
     * replaces it.
     */
    private List<BankItem> banks;

    public BankInteractor(Context context) {
        super(context);
    }

    public List<BankItem> getBanks() {
        return this.banks;
    }

    /**
     * onResult may be null and is then skipped. onError and onComplete go straight to subscribe,
     * so a failed request, or an exception thrown by the result lambda, reaches onError.
     */
    public Disposable fetchBanks(Consumer<Response<BankResponse>> onResult, Consumer<Throwable> onError, Action onComplete) {
        return addDisposable(bankRequest().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Cache the bank list before handing the response on
            if (response != null && response.body() != null) {
                // This runs on the main thread because observeOn moves the lambda there, so banks
                // is written on that thread.
                banks = response.body().getData();
            }
            if (onResult != null) {
                onResult.accept(response);
            }
        }, onError, onComplete));
    }

    @Override
    public Class<BankApi> getServiceClass() {
        return BankApi.class;
    }

    private Observable<Response<BankResponse>> bankRequest() {
        // Every element from getVirtualAccountBanks passes through BannerUnwrapA.INSTANCE before
        // fetchBanks sees it.
        return ((BankApi) getService()).getVirtualAccountBanks().map(BannerUnwrapA.INSTANCE);
    }

    /**
     * Hands back the same response object it was given.
     */
    static Response mapBankResponse(Response response) throws Exception {
        return response;
    }
}
