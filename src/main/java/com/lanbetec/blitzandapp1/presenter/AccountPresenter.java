/*
 * Runs a password-reset screen's two requests through the RegisterInteractor, both keyed by the
 * uuid held in ProfileCache, and sends each Response<ApiStatus> to the attached
 * ForgotPasswordView. A 200 whose body status is true calls the matching success callback. A 200
 * whose status is false shows the body's message. Any other HTTP code shows the parsed error body
 * with that code. Each onNext and onError checks getView() first, and clearView also calls
 * clearDisposables on the interactor.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.ForgotPasswordView;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class AccountPresenter extends ViewReference<ForgotPasswordView> {
    private RegisterInteractor accountRepository;
    /**
     * Holds the uuid that both requests read when they are built; submitOtp also writes to it
     * after a successful check.
     */
    private ProfileCache userSession;

    public AccountPresenter(RegisterInteractor accountRepository, ProfileCache userSession, ProfileService loginRepository) {
        this.accountRepository = accountRepository;
        this.userSession = userSession;
    }

    @Override
    public void clearView() {
        super.clearView();
        accountRepository.clearDisposables();
    }

    /**
     * Sends the reset request for the session uuid, read when the call is made rather than when
     * the reply arrives; a true status calls onResetSuccess.
     */
    public void checkVerificationStatus() {
        accountRepository.subscribeReset(new DisposableObserver<Response<ApiStatus>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // The view can detach while the request is in flight, so a failure with no view
                // attached is dropped.
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<ApiStatus> t) {
                if (getView() != null) {
                    if (t.code() == 200) {
                        ApiStatus value = t.body();
                        // A 200 with a null body ends here and nothing is shown.
                        if (value != null) {
                            if (value.isStatus()) {
                                getView().onResetSuccess();
                            } else {
                                // Falls back to a fixed text when the server leaves the message
                                // out, so showMessage never gets null from this branch.
                                String message = value.getMessage() == null ? "Internal Server Error" : value.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else {
                        // Starts empty so that showError still gets the HTTP code when errorBody()
                        // cannot be read or parsed; for example, a 404 with an unreadable body
                        // calls showError("", 404).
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
        }, userSession.getUuid());
    }

    /**
     * Checks the otp for the session's uuid. Any t.code() other than 200 shows the parsed error, or
     * an empty text if parsing fails.
     */
    public void submitOtp(final String otp) {
        // Sends both the uuid and the otp; the otp is captured as final so the callback can hand
        // it to the session later.
        accountRepository.subscribeCheck(new DisposableObserver<Response<ApiStatus>>() {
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
            public void onNext(Response<ApiStatus> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        ApiStatus value = response.body();
                        // As in the reset request, a 200 with a null body shows nothing.
                        if (value != null) {
                            if (value.isStatus()) {
                                // The session is updated before the view's callbacks run, so the
                                // screen that onVerificationSuccess opens already sees the new
                                // value.
                                userSession.setDefaultPhone(otp);
                                getView().showMessage(value.getMessage());
                                getView().onVerificationSuccess();
                            } else {
                                String message = value.getMessage() == null ? "Internal Server Error" : value.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else {
                        // An unreadable error body still reaches showError, with an empty text and
                        // the real code.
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
        }, userSession.getUuid(), otp);
    }


}
