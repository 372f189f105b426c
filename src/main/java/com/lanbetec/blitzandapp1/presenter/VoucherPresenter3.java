/*
 * Loads details for the vouchers held in the cached profile. It collects each voucher's
 * certificate number into a list of VoucherInput, sends that list through VoucherInteractor and
 * passes the returned data or an error to the attached VoucherView. Results arriving while no view
 * is attached are dropped.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.VoucherView;
import com.lanbetec.blitzandapp1.data.network.response.VoucherListResponse;
import com.lanbetec.blitzandapp1.interactor.VoucherInteractor;
import com.lanbetec.blitzandapp1.model.VoucherInput;
import com.lanbetec.blitzandapp1.model.profile.VoucherData;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class VoucherPresenter3 extends ViewReference<VoucherView> {
    /**
     * Runs the voucher list request; the presenter keeps none of the returned data itself.
     */
    private VoucherInteractor voucherRepository;
    private ProfileCache sessionManager;

    public VoucherPresenter3(VoucherInteractor movieRepository, ProfileCache sessionManager) {
        this.voucherRepository = movieRepository;
        this.sessionManager = sessionManager;
    }

    public void loadVouchers() {
        // Builds one VoucherInput per voucher in the profile, in the same order; an empty voucher
        // list still sends the request with an empty input list.
        List<VoucherInput> input = new ArrayList<>();
        for (VoucherData voucher : sessionManager.getProfile().getVouchers())
            input.add(new VoucherInput(voucher.getCertNo()));
        voucherRepository.fetchVoucherList(new DisposableObserver<Response<VoucherListResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                // Only failures of the call itself land here, so showMessage is used rather than
                // showError with a code.
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<VoucherListResponse> result) {
                if (getView() == null) return;
                // A 200 without a body does not count as success; it falls through to the last
                // branch and is reported as showError with code 200.
                if (result.code() == 200 && result.body() != null) {
                    getView().showVouchers(result.body().getData());
                } else if (result.code() == 500) {
                    try {
                        // If reading the body or building the message throws, only the trace is
                        // printed and the view is not notified.
                        String message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        // A 500 with this message means the session can no longer be refreshed
                        if (message.equals("Token has expired and can no longer be refreshed"))
                            getView().onTokenExpired();
                        else
                            getView().showError(message, result.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Starts empty so the error is still shown when the body cannot be read; for
                    // example, an unreadable 502 ends as showError("", 502).
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(message, result.code());
                }
            }

            @Override
            public void onComplete() {

            }
        }, input);
    }
}
