package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.TextMessageView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.CardRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * Presenter that verifies a card with an OTP. Only after the server accepts it does it log in with
 * the member data.
 */
public class AuthPresenter extends ViewReference<TextMessageView> {

    private CardRepository accountService;
    private ProfileService authService;
    private ProfileCache sessionManager;

    public AuthPresenter(CardRepository accountService, ProfileCache sessionManager, ProfileService authService) {
        this.accountService = accountService;
        this.sessionManager = sessionManager;
        this.authService = authService;
    }

    /**
     * Only reached from verifyOtp. The argument is the message field of the verify reply, handed
     * back unchanged to onLoginSuccess.
     */
    private void login(String mBRMSTRNO) {
        authService.loginWithMemberData(new a<m_2<LoginResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void d(m_2<LoginResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        LoginResponse loginResponse = response.a();
                        if (loginResponse != null) {
                            // A 200 reply can still carry a failed status. Then the server message
                            // is shown, or "Internal Server Error" if it has none.
                            if (loginResponse.isStatus()) {
                                // The profile is stored before the view is told, so the view sees
                                // the logged-in profile.
                                sessionManager.setProfile(loginResponse.getResult());
                                getView().onLoginSuccess(mBRMSTRNO);
                            } else {
                                String replyMessage = loginResponse.getMessage() == null ? "Internal Server Error" : loginResponse.getMessage();
                                getView().showMessage(replyMessage);
                            }
                        }
                    } else {
                        if (response.b() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.d().r(), response.f());
                                // An exact match on the server's expiry text sends the view to
                                // onTokenExpired instead of showing an error.
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.b());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                replyMessage = Utils.getErrorResponse(response.d().r(), response.f());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.b());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the current member number with the OTP and card number, so ProfileCache must already
     * hold a profile.
     */
    public void verifyOtp(String otp, String cardNumber) {
        accountService.verifyCard(new a<m_2<BaseResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void d(m_2<BaseResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        BaseResponse baseResponse = response.a();
                        if (baseResponse != null) {
                            // Login runs only when b() is 200 and the body's own status code is
                            // also 200. The body's message is then passed on as the member number
                            // for login.
                            if (baseResponse.getStatus_code() == 200) {
                                login(baseResponse.getMessage());
                            } else {
                                if (response.b() == 500){
                                    try {
                                        String errorResp = Utils.getErrorResponse(response.d().r(), response.f());
                                        if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                            getView().onTokenExpired();
                                        } else {
                                            getView().showError(errorResp, response.b());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String replyMessage = baseResponse.getMessage() == null ? "Internal Server Error" : baseResponse.getMessage();
                                    getView().showMessage(replyMessage);
                                }
                            }
                        }
                    } else {
                        // A reply other than 200 skips the token-expired check and shows the
                        // parsed error, or an empty message.
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        getView().showError(replyMessage, response.b());
                    }
                }
            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(),
                otp, cardNumber);
    }
}
