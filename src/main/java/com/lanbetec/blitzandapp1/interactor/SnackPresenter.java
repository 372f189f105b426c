/*
 * Loads snack banners and, for a given cinema and transaction, snack categories. Both run as
 * RxJava observables on a new thread and are observed on the Android main thread. Each public
 * method subscribes the caller's observer and returns what addDisposable gives back for it. Both
 * request observables pass their response through a shared map step before it reaches the
 * observer.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.SnackApi;
import com.lanbetec.blitzandapp1.data.network.body.SnackCategoryCnxBody;
import com.lanbetec.blitzandapp1.data.network.response.BannerSnackResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class SnackPresenter extends ApiServiceBase<SnackApi> {

    public SnackPresenter(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    private Observable<Response<BannerSnackResponse>> bannerRequest(){
        // The banner response goes through SessionUnwrapB.INSTANCE before it is emitted. The
        // element type stays Response<BannerSnackResponse>.
        return ((SnackApi) getService()).getSnackBanners().map(SessionUnwrapB.INSTANCE);
    }

    private Observable<Response<SnackCategoryCnxResponse>> snackCategoryRequest(SnackCategoryCnxBody body) {
        // The category response goes through PointUnwrapD.INSTANCE, which is a different step from
        // the one the banner request uses.
        return ((SnackApi) getService()).postSnackCategory(body).map(PointUnwrapD.INSTANCE);
    }

    // Pass-through hooks invoked by the response tap functions.
    static Response access$700(Response response) throws Exception {
        // Returns the response it was given as it is.
        return response;
    }

    static Response access$800(Response response) throws Exception {
        return response;
    }

    public Disposable loadBannerSnacks(DisposableObserver<Response<BannerSnackResponse>> observer) {
        bannerRequest().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        // The subscribeWith result is discarded. Cancellation goes through the handle that
        // addDisposable returns for this observer.
        return addDisposable(observer);
    }

    public Disposable loadSnackCategories(DisposableObserver<Response<SnackCategoryCnxResponse>> observer, String cinemaId, String transactionId) {
        // cinemaId and transactionId go to SnackCategoryCnxBody by position. Both are Strings, so
        // swapping them still compiles.
        snackCategoryRequest(new SnackCategoryCnxBody(cinemaId, transactionId)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    @Override
    public Class<SnackApi> getServiceClass() {
        return SnackApi.class;
    }


}
