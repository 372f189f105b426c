/*
 * Fetches banners through the BannerApi Retrofit interface. The private request passes each
 * response through ResponseValidationMapper. loadBanners runs the request on a new thread,
 * delivers the result on the Android main thread, and registers the observer through
 * addDisposable.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.BannerApi;
import com.lanbetec.blitzandapp1.data.network.response.BannerResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BannerService extends BaseApiService<BannerApi> {
    public BannerService(Context c) {
        super(c);
    }

    private Observable<Response<BannerResponse>> fetchBanners() {
        return ((BannerApi) getService()).getBanners()
                .map(ResponseValidationMapper.instance);
    }

    /**
     * Returns its argument unchanged.
     */
    static Response access$700(Response response) throws Exception {
        return response;
    }

    @Override
    public Class<BannerApi> getServiceClass() {
        return BannerApi.class;
    }

    public Disposable loadBanners(DisposableObserver<Response<BannerResponse>> observer) {
        // subscribeWith returns the observer itself, so the object handed to addDisposable is the
        // live subscription.
        fetchBanners().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }
}
