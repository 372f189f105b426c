/*
 * Sends a contact-us message (name, email, phone and text) through the settings repository. The
 * result goes to a PlainView: a 200 calls onSubmitSuccess(), any other code calls showError with
 * the extracted message, and a transport failure calls showMessage.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PlainView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class ProfileUpdatePresenter extends ViewReference<PlainView> {

    private AppSettingsPresenter repository;

    public ProfileUpdatePresenter(AppSettingsPresenter repository) {
        this.repository = repository;
    }

    public void sendContactUs(String name, String email, String phone, String messageText) {
        repository.sendContactUs(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> result) {
                if (getView() != null) {
                    // Success depends only on the HTTP code; the BaseResponse body is not
                    // inspected.
                    if (result.code() == 200) {
                        getView().onSubmitSuccess();
                    } else {
                        // Stays empty if the error body cannot be read, so showError still gets
                        // the code, for example showError("", 502).
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(message, result.code());
                    }
                }
            }
        }, name, email, phone, messageText);
    }
}
