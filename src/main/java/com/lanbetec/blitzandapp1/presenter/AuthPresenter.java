/*
 * Reports a card as lost for the signed-in member and, when that succeeds, logs in again to reload
 * the profile. deactivateCard sends the member number from the ProfileCache with the card number
 * and PIN, and a successful reply hands its message on to login. login writes the returned profile
 * into the same ProfileCache and then tells the view. A 500 whose parsed error is the token-expiry
 * text goes to onTokenExpired instead of showError.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.TextMessageView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.CardRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class AuthPresenter extends ViewReference<TextMessageView> {

    private CardRepository accountService;
    private ProfileService authService;
    /**
     * Shared by both flows: deactivateCard reads the member number from it, and login replaces its
     * profile with the login result.
     */
    private ProfileCache sessionManager;

    public AuthPresenter(CardRepository accountService, ProfileCache sessionManager, ProfileService authService) {
        this.accountService = accountService;
        this.sessionManager = sessionManager;
        this.authService = authService;
    }

    /**
     * The member number passed in is not sent with the request; it is only forwarded to
     * onLoginSuccess once the profile has been stored.
     */
    private void login(String mBRMSTRNO) {
        authService.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                // The callbacks that use the view check getView() first, since the view may be
                // detached by the time the reply arrives.
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        LoginResponse loginResponse = response.body();
                        if (loginResponse != null) {
                            // Success is decided by isStatus() in the body, not by the HTTP code
                            // alone; a 200 with a null body shows nothing at all.
                            if (loginResponse.isStatus()) {
                                // The profile is stored before onLoginSuccess, so anything the
                                // view reads from the cache in that callback already sees the new
                                // result.
                                sessionManager.setProfile(loginResponse.getResult());
                                getView().onLoginSuccess(mBRMSTRNO);
                            } else {
                                // Example: a body with status false and a null message shows
                                // "Internal Server Error".
                                String replyMessage = loginResponse.getMessage() == null ? "Internal Server Error" : loginResponse.getMessage();
                                getView().showMessage(replyMessage);
                            }
                        }
                    } else {
                        // A 500 is parsed and checked for the token-expiry text; if reading or
                        // parsing the error body throws, the exception is only printed and the
                        // view gets nothing.
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                // Any other code still reaches the view: a failed read falls back
                                // to an empty message, so a 404 with an unreadable body becomes
                                // showError("", 404).
                                replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.code());
                        }
                    }
                }
            }
        });
    }

    /**
     * The member number is read from the cached profile when this method runs, before any request
     * is sent, so a profile must already be set; the card number and PIN are passed on unchanged.
     */
    public void deactivateCard(String cardNumber, String pin) {
        accountService.reportCardLost(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        BaseResponse baseResponse = response.body();
                        if (baseResponse != null) {
                            // Login runs only when code() is 200 and the body's own status code is
                            // also 200. The body's message is then passed on as the member number
                            // for login.
                            if (baseResponse.getStatus_code() == 200) {
                                login(baseResponse.getMessage());
                            } else {
                                if (response.code() == 500){
                                    try {
                                        String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                        if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                            getView().onTokenExpired();
                                        } else {
                                            getView().showError(errorResp, response.code());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Example: a body status of 400 with a null message shows
                                    // "Internal Server Error" through showMessage.
                                    String replyMessage = baseResponse.getMessage() == null ? "Internal Server Error" : baseResponse.getMessage();
                                    getView().showMessage(replyMessage);
                                }
                            }
                        }
                    } else {
                        // A reply other than 200, bar an expired-token 500, shows the
                        // parsed error, or an empty message.
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        // The empty fallback never matches the token text, so a 500 whose body
                        // cannot be read still reaches showError with an empty message.
                        if (response.code() == 500 && replyMessage.equals("Token has expired and can no longer be refreshed")) {
                            getView().onTokenExpired();
                            return;
                        }
                        getView().showError(replyMessage, response.code());
                    }
                }
            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(),
                cardNumber, pin);
    }
}
