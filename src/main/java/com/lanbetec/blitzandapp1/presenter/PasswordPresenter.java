/*
 * Changes the logged-in user's password: changePassword sends the session email with the old and
 * new passwords through authApi.subscribeVerify and reports the outcome to a ToastView. A 200 body
 * with status true goes to showSuccess with the server's message. Status false goes to
 * showMessage, falling back to "Internal Server Error" when the message is null.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.ToastView;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class PasswordPresenter extends ViewReference<ToastView> {
    private RegisterInteractor authApi;
    private ProfileCache session;

    public PasswordPresenter(RegisterInteractor authApi,
                             ProfileCache session) {
        this.authApi = authApi;
        this.session = session;
    }

    /**
     * session.getEmail() is read when this is called, before the request; a 200 with a null body
     * produces no view call.
     */
    public void changePassword(String old, String newP) {
        authApi.subscribeVerify(new DisposableObserver<Response<ApiStatus>>() {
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
                        ApiStatus apiStatus = response.body();

                        if (apiStatus != null) {
                            if (apiStatus.isStatus()) {
                                // The success message is passed as it is, with no null check; only
                                // the failure branch substitutes a fallback.
                                getView().showSuccess(apiStatus.getMessage());
                            } else {
                                String message = apiStatus.getMessage();
                                if (message == null) {
                                    message = "Internal Server Error";
                                }
                                getView().showMessage(message);
                            }
                        }
                    } else {
                        // error starts as "" so showError still runs with the code() value if the
                        // error body cannot be read.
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
        }, session.getEmail(), old, newP);
    }

    /**
     * Returns the email stored in ProfileCache, the same value changePassword sends.
     */
    public String getEmail() {
        return session.getEmail();
    }
}
