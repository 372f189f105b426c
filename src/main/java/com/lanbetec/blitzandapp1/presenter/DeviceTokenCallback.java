/*
 * Observes the result of sending a device token and reports only failures to the view of the
 * LoginPresenter3 it was built with; a 200 response triggers no view call.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

class DeviceTokenCallback extends DisposableObserver<Response<BaseResponse>> {
    final LoginPresenter3 presenter;

    DeviceTokenCallback(LoginPresenter3 presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().showMessage(e.getMessage());
        }
    }

    @Override
    public void onNext(Response<BaseResponse> response) {
        if (presenter.getView() != null) {
            // When errorBody() is null or cannot be read, error stays "" and showError still gets
            // the status code. Nothing happens at all if the presenter has no view.
            if (response.code() == 200) {
            } else {
                String error = "";
                try {
                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.getView().showError(error, response.code());
            }
        }
    }
}
