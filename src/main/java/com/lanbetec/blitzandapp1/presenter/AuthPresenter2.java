/*
 * Adds a card for the logged-in member, then refreshes the cached profile by logging in again.
 * addCard sends the member number from ProfileCache with the card number and pin. When the body's
 * status_code is 200, loginAfterRegistration calls loginWithMemberData, stores the returned
 * profile in the session, and only then calls onPasswordChanged with the add-card message. A 500
 * whose parsed error equals the expired-token text calls onSessionExpired instead of showError,
 * and a transport failure in either request shows the exception message.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.PromoView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.interactor.CardRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class AuthPresenter2 extends ViewReference<PromoView> {
    private CardRepository cardRepository;
    private ProfileService profileService;
    private ProfileCache userSession;

    public AuthPresenter2(CardRepository cardRepository, ProfileCache userSession, ProfileService profileService) {
        this.cardRepository = cardRepository;
        this.userSession = userSession;
        this.profileService = profileService;
    }

    /**
     * successMessage carries the message of the change response through to onPasswordChanged after the
     * new login succeeds.
     */
    private void loginAfterRegistration(final String successMessage) {
        // This is the second step of addCard, so the view learns of success only after the
        // refreshed profile is in the cache.
        profileService.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> t) {
                if (getView() != null) {
                    if (t.code() == 200) {
                        LoginResponse value = t.body();
                        if (value != null) {
                            if (value.isStatus()) {
                                // Replaces the cached profile before notifying the view, so
                                // anything onPasswordChanged reads from the session is already
                                // current.
                                userSession.setProfile(value.getResult());
                                getView().onPasswordChanged(successMessage);
                            } else {
                                String message = value.getMessage() == null ? "Internal Server Error" : value.getMessage();
                                getView().showMessage(message);
                            }

                        }
                    } else if (t.code() == 500){
                        // In this branch a failure to read or parse the error body is only
                        // printed, so the view gets no message at all.
                        try {
                            String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                            // The match is exact and case-sensitive; any other 500 text goes to
                            // showError with the code.
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }else {
                                getView().showError(error, t.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so that showError still runs with the code when parsing
                        // fails.
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, t.code());
                    }
                }
            }
        });
    }



    /**
     * Calls addCard with the member number, the old password and the new password. The member
     * number is read from the cached profile when the request is built.
     */
    public void addCard(String cardNumber, String pin) {
        // The request carries the member number, the card number and the pin; the chain
        // getProfile().getMemberData() is evaluated while the call is built, so both must already
        // be set in the session.
        cardRepository.addCard(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> t) {
                if (getView() != null) {
                    if (t.code() == 200) {
                        BaseResponse value = t.body();
                        if (value != null) {
                            // Success is judged by the body's own status_code as well as the HTTP
                            // code; for example, HTTP 200 with status_code 400 reaches the final
                            // else and shows the body's message.
                            if (value.getStatus_code() == 200) {
                                loginAfterRegistration(value.getMessage());
                            }else if (t.code() == 500){
                                try {
                                    String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onSessionExpired();
                                    }else {
                                        getView().showError(error, t.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A null server message falls back to the fixed text, so
                                // showMessage always gets a string here.
                                String message = value.getMessage() == null ? "Internal Server Error" : value.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else {
                        // For a t.code() other than 200, the parsed error is shown. An unparseable
                        // body still calls showError with an empty text.
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only this path checks for the expired-token text and returns early, so
                        // showError is not also called; a 500 with any other text, or an empty
                        // text from a parse failure, still reaches showError.
                        if (t.code() == 500 && error.equals("Token has expired and can no longer be refreshed")) {
                            getView().onSessionExpired();
                            return;
                        }
                        getView().showError(error, t.code());
                    }
                }
            }
        }, userSession.getProfile().getMemberData().getMemberNo(), cardNumber, pin);
    }
}
