/*
 * Fetches one coupon's details for the signed-in member and passes the outcome to a CouponView.
 * loadCouponDetail reads the member number from ProfileCache and hands an observer to
 * CouponRepository. That observer later sorts the Response by status code: 200 shows the data, 500
 * may end the session on an expired token, and anything else becomes an error with its code. Every
 * callback reads the view through getView(), so a result that arrives when it is null is dropped.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.response.CouponDetailResponse;
import com.lanbetec.blitzandapp1.contract.CouponView;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.CouponRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class CouponPresenter extends ViewReference<CouponView> {

    private CouponRepository couponRepository;
    private ProfileCache sessionManager;

    public CouponPresenter(
            CouponRepository couponRepository,
            ProfileCache sessionManager) {

        this.couponRepository = couponRepository;
        this.sessionManager = sessionManager;
    }

    public void loadCouponDetail(String couponCode){

        // With no cached profile the member number becomes the empty string and the request still
        // goes out. With a profile, getMemberData() must be non-null, since it is dereferenced
        // here.
        String memberNo = sessionManager.getProfile() != null ?
                sessionManager.getProfile().getMemberData().getMemberNo() : "";

        couponRepository.loadCouponDetail(
                new DisposableObserver<Response<CouponDetailResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures land here instead of onNext and show only the
                        // Throwable's message, which can be null.
                        if (getView() != null){
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<CouponDetailResponse> response) {
                        if (getView() != null){
                            // Only a 200 with a non-null body() reaches showCouponDetail. Nothing is
                            // shown for a 200 with a null body().
                            if(response.code() == 200){
                                if(response.body() != null) {
                                    getView().showCouponDetail(response.body().getData());
                                }
                            }
                            else if (response.code() == 500) {
                                // A 500 whose parsed message equals the token-expired text exactly
                                // calls onTokenExpired instead of showError. If reading or parsing
                                // the error body throws, the trace is printed and the view is told
                                // nothing.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if(error.equals("Token has expired and can no longer be refreshed")){
                                        getView().onTokenExpired();
                                    }
                                    else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other code, for example 404, always reaches showError with
                                // that code. error stays "" when the body can't be read.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                couponCode,
                memberNo
        );
    }
}
