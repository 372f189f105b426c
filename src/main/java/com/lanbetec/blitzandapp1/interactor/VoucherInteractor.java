/*
 * Wraps three VoucherApi calls: voucher detail by id, vouchers for a list of inputs, and
 * registering a voucher code for a member. Each public method builds its request with a private
 * helper and runs it on a new thread. It observes on the Android main thread, registers the
 * caller's DisposableObserver with addDisposable from ApiServiceBase, and returns that observer.
 * Only the detail request has a map step added.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.VoucherApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.VoucherBody;
import com.lanbetec.blitzandapp1.data.network.body.VoucherListBody;
import com.lanbetec.blitzandapp1.data.network.response.VoucherDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.VoucherListResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import com.lanbetec.blitzandapp1.model.VoucherInput;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class VoucherInteractor extends ApiServiceBase<VoucherApi> {
    public VoucherInteractor(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        // Passes all three dependencies unchanged to ApiServiceBase.
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<VoucherApi> getServiceClass() {
        // The private request helpers cast getService() to VoucherApi, so this class and those
        // casts must match.
        return VoucherApi.class;
    }

    /**
     * The observer is subscribed first and only then registered with addDisposable.
     */
    public Disposable fetchVoucherDetail(DisposableObserver<Response<VoucherDetailResponse>> observer, String voucherId) {
        // The Observable returned by subscribeWith is dropped. Disposing the returned observer
        // cancels the request.
        voucherDetailRequest(voucherId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * The list is wrapped in a new VoucherListBody, which becomes the request body of getVouchers.
     */
    public Disposable fetchVoucherList(DisposableObserver<Response<VoucherListResponse>> observer, List<VoucherInput> list) {
        voucherListRequest(list).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * memberId goes to registerVoucher as its own argument. voucherCode and securityCode are
     * packed together into a VoucherBody.
     */
    public Disposable submitVoucher(DisposableObserver<Response<BaseResponse>> observer, String memberId, String voucherCode, String securityCode) {
        voucherRedeemRequest(memberId, voucherCode, securityCode).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    private Observable<Response<VoucherDetailResponse>> voucherDetailRequest(String voucherId) {
        // Each detail response passes through ResponseTapTwelve.INSTANCE before it reaches the
        // observer.
        return ((VoucherApi) getService()).getVoucherDetail(voucherId).map(ResponseTapTwelve.INSTANCE);
    }

    private Observable<Response<VoucherListResponse>> voucherListRequest(List<VoucherInput> list) {
        // No map step here, so observers get the raw Retrofit response.
        return ((VoucherApi) getService()).getVouchers(new VoucherListBody(list));
    }

    private Observable<Response<BaseResponse>> voucherRedeemRequest(String memberId, String voucherCode, String securityCode) {
        return ((VoucherApi) getService()).registerVoucher(memberId, new VoucherBody(voucherCode, securityCode));
    }

    /**
     * Returns the response it was given, as is.
     */
    static Response mapVoucherDetailResponse(Response response) throws Exception {
        return response;
    }
}
