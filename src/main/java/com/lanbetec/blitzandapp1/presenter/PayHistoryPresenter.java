/*
 * Backs the member points screen. It requests a QR code for a member number and loads that
 * member's pay history, sending each reply to the attached view. Both calls run through
 * ProfileService as anonymous DisposableObservers. clearView() drops the view and asks the service
 * to clear its subscriptions. ProfileCache supplies the profile whose member number keys the
 * history request.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CgvPointView;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class PayHistoryPresenter extends ViewReference<CgvPointView> {
    private ProfileService payRepository;
    private ProfileCache session;
    public PayHistoryPresenter(ProfileService payRepository, ProfileCache session) {
        this.payRepository = payRepository;
        this.session = session;
    }

    @Override
    public void clearView() {
        super.clearView();
        payRepository.clearDisposables();
    }

    /**
     * loadPayHistory reads the member number from this profile, so that call expects a signed-in
     * profile.
     */
    public ProfileModel getProfile() {
        return session.getProfile();
    }

    /**
     * The caller supplies memberNo. On a 200 with a body, it is passed to showQrCode together with
     * the returned data.
     */
    public void requestQrCode(String memberNo) {
        payRepository.qrCode(new DisposableObserver<Response<QrCodeResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<QrCodeResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null)
                            getView().showQrCode(memberNo, response.body().getData());
                    } else {
                        // Left empty if the error body cannot be read, so showError still runs
                        // with the code.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }

            }
        }, memberNo);

    }

    /**
     * The member number is read from the cached profile while the request arguments are built.
     */
    public void loadPayHistory() {
        payRepository.payHistory(new DisposableObserver<Response<CgvPayHistoryResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<CgvPayHistoryResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null)
                            getView().showPayHistory(response.body().getData());
                    } else if (response.code() == 500) {
                        try {
                            String errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if (errorMessage.equals("Token has expired and can no longer be refreshed")) {
                                getView().showTokenExpired();
                            } else {
                                getView().showError(errorMessage, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Codes other than 200 and 500 go to showError, with empty text when the
                        // body cannot be read.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }

            }
        }, getProfile().getMemberData().getMemberNo());

    }
}
