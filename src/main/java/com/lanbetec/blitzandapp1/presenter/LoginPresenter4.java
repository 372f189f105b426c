/*
 * Redeems a voucher for the cached member and, once the server confirms it, fetches login data
 * again and stores its result in ProfileCache. redeemVoucher sends the member number, voucher code
 * and security code through VoucherInteractor. Only a 200 response whose body also reports
 * status_code 200 leads on to completeSignIn, which calls ProfileService.fetchLogin. On login
 * success the voucher response's message goes to showResult. Both steps handle errors the same
 * way: body-level failures go to showError, a 500 with the token-expired text to onTokenExpired,
 * other codes to showErrorResponse, and exceptions to showError.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.ResultView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.VoucherInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class LoginPresenter4 extends ViewReference<ResultView> {
    private VoucherInteractor settingsRepository;
    /**
     * Supplies the member number for redeemVoucher and receives the new profile through setProfile
     * when completeSignIn succeeds.
     */
    private ProfileCache userSession;
    private ProfileService accountRepository;

    public LoginPresenter4(VoucherInteractor settingsRepository, ProfileCache userSession, ProfileService accountRepository) {
        this.settingsRepository = settingsRepository;
        this.userSession = userSession;
        this.accountRepository = accountRepository;
    }

    /**
     * Needs a cached profile with member data. Otherwise a NullPointerException is thrown before
     * the voucher request is made. voucherCode and securityCode are passed on unchanged.
     */
    public void redeemVoucher(String voucherCode, String securityCode) {
        // The observer is the first argument and the member number lookup is among the later ones,
        // so a missing profile throws only after the anonymous observer has been created.
        settingsRepository.submitVoucher(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> signupModelResult) {
                if (getView() != null) {
                    if (signupModelResult.code() == 200) {
                        BaseResponse signupModel = signupModelResult.body();
                        // When body() is null, neither branch runs and the view gets nothing.
                        if (signupModel != null) {
                            // Two status levels must both be 200: code() is the HTTP status and
                            // getStatus_code() the one inside the body. For example, HTTP 200 with
                            // status_code 400 shows the body's message, or "Internal Server Error"
                            // when that message is null.
                            if (signupModel.getStatus_code() == 200) {
                                // The voucher message is carried into completeSignIn and shown
                                // only if the login request that follows also succeeds.
                                completeSignIn(signupModel.getMessage());
                            }else {
                                String errorMessage;
                                if (signupModel.getMessage() == null) {
                                    errorMessage = "Internal Server Error";
                                }else {
                                    errorMessage = signupModel.getMessage();
                                }
                                getView().showError(errorMessage);
                            }
                        }
                    }else {
                        if (signupModelResult.code() == 500) {
                            try {
                                // The parsed error text has to equal the token-expired message
                                // exactly for onTokenExpired to be chosen over showErrorResponse.
                                String message = Utils.getErrorResponse(signupModelResult.errorBody().string(),signupModelResult.message());
                                if (message.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                }else {
                                    getView().showErrorResponse(message,signupModelResult.code());
                                }
                            } catch (Exception exception) {
                                // A failure to read or parse the error body is only printed, so a
                                // 500 of this kind reaches the view with no call.
                                exception.printStackTrace();
                            }
                        }else {
                            // Other codes still reach the view, with an empty message if the error
                            // body could not be parsed.
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(signupModelResult.errorBody().string(),signupModelResult.message());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getView().showErrorResponse(message,signupModelResult.code());
                        }
                    }
                }
            }
        }, userSession.getProfile().getMemberData().getMemberNo(), voucherCode, securityCode);
    }

    /**
     * Runs only after a confirmed redemption. message is the voucher response text, captured by
     * the observer; if this login request fails, the view gets the login error instead, although
     * the voucher was already accepted.
     */
    private void completeSignIn(final String message) {
        DisposableObserver<Response<LoginResponse>> observer = new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> loginModelResult) {
                if (getView() != null) {
                    if (loginModelResult.code() == 200) {
                        LoginResponse loginModel = loginModelResult.body();
                        if (loginModel != null) {
                            // Here success is the body's isStatus() flag rather than a numeric
                            // status code as in redeemVoucher.
                            if (loginModel.isStatus()) {
                                // The cache is updated before showResult, so the view already
                                // finds the new profile in ProfileCache when it reacts.
                                userSession.setProfile(loginModel.getResult());
                                getView().showResult(message);
                            }else {
                                String errorMessage;
                                if (loginModel.getMessage() == null) {
                                    errorMessage = "Internal Server Error";
                                }else {
                                    errorMessage = loginModel.getMessage();
                                }
                                getView().showError(errorMessage);
                            }
                        }
                    }else {
                        if (loginModelResult.code() == 500) {
                            try {
                                // This local message shadows the captured parameter inside this
                                // block only; the parameter is still the one used by showResult
                                // above.
                                String message = Utils.getErrorResponse(loginModelResult.errorBody().string(),loginModelResult.message());
                                if (message.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                }else {
                                    getView().showErrorResponse(message,loginModelResult.code());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }else {
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(loginModelResult.errorBody().string(),loginModelResult.message());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getView().showErrorResponse(message,loginModelResult.code());
                        }
                    }
                }
            }
        };
        // fetchLogin receives only the observer, so no member number or credentials are passed
        // from this presenter.
        accountRepository.fetchLogin(observer);
    }


}
