/*
 * Redeems a code (named otp) for the logged-in member and, when the server accepts it, logs in
 * again to refresh the cached profile. submitCoupon sends the member number and the code through
 * otpRepo.redeemEcoupon. On success it calls the private verifyLogin, which makes a second request
 * through authRepo.loginWithMemberData, stores the returned profile and calls onOtpVerified. The
 * login request starts only after the redeem reply arrives, and the view hears of success only
 * after the profile has been replaced.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.contract.MessageView2;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.CouponRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class PhoneVerifyPresenter extends ViewReference<MessageView2> {

    private CouponRepository otpRepo;
    private ProfileCache sessionManager;
    private ProfileService authRepo;

    public PhoneVerifyPresenter(CouponRepository otpRepo,
                                ProfileCache sessionManager,
                                ProfileService authRepo) {
        this.otpRepo = otpRepo;
        this.sessionManager = sessionManager;
        this.authRepo = authRepo;
    }

    /**
     * Runs only from submitCoupon's success path. The otp parameter is not sent with the login
     * request; it is only handed to onOtpVerified once the login succeeds.
     */
    private void verifyLogin(String otp) {
        this.authRepo.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        LoginResponse response = result.body();
                        if (response != null) {
                            // A true status replaces the cached profile first, so anything the
                            // view reads in onOtpVerified already sees the new profile.
                            if (response.isStatus()) {
                                sessionManager.setProfile(response.getResult());
                                getView().onOtpVerified(otp);
                            } else {
                                // A false status with a null message falls back to "Internal
                                // Server Error".
                                String message =
                                        response.getMessage() == null ? "Internal Server Error" : response.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else if (result.code() == 500) {
                        try {
                            // Only a 500 with exactly the expired-token text triggers
                            // onSessionExpired. A failure to read the error body leaves the view
                            // without any callback.
                            String errorMsg =
                                    Utils.getErrorResponse(result.errorBody().string(), result.message());

                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, result.code());
                            }
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    } else {
                        // Other codes always call showError, with an empty message when the body
                        // cannot be read.
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, result.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Needs a cached profile with member data. The member number is read synchronously when the
     * call is built, so a null profile throws before any request.
     */
    public void submitCoupon(String otp) {
        this.otpRepo.redeemEcoupon(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        // A 200 with a null body shows nothing.
                        BaseResponse response = result.body();
                        if (response != null) {
                            // Login runs only when both code() and the body's status code are 200.
                            // verifyLogin receives the body's message, not the otp argument.
                            if (response.getStatus_code() == 200) {
                                verifyLogin(response.getMessage());
                            }
                            else if (result.code() == 500) {
                                try {
                                    String errorMsg =
                                            Utils.getErrorResponse(result.errorBody().string(), result.message());

                                    if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onSessionExpired();
                                    }
                                    else {
                                        getView().showError(errorMsg, result.code());
                                    }
                                } catch (Exception t) {
                                    t.printStackTrace();
                                }
                            }
                            else {
                                // This runs when code() is 200 but the body's status code is
                                // something else, such as 400. The body message is shown through
                                // showMessage, or "Internal Server Error" if that message is null.
                                String message =
                                        response.getMessage() == null ? "Internal Server Error" : response.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else {
                        // Every code() other than 200 goes to showError, except a 500 carrying the
                        // expired-token text, which signals session expiry. The message is empty if it cannot be extracted.
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        // Calling equals on the literal keeps this test from throwing even if
                        // errorMsg is null.
                        if (result.code() == 500
                                && "Token has expired and can no longer be refreshed".equals(errorMsg)) {
                            getView().onSessionExpired();
                        } else {
                            getView().showError(errorMsg, result.code());
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(), otp);
    }

}
