package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

/**
 * Result handler for sending the device token after a sign-in. It keeps the presenter so it can
 * reach the presenter's current view; success is silent.
 */
class DeviceTokenObserver extends DisposableObserver<Response<BaseResponse>> {
    final LoginPresenter2 presenter;

    DeviceTokenObserver(LoginPresenter2 presenter) {
        this.presenter = presenter;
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
            // Only a code other than 200 reaches the view.
            if (response.code() != 200) {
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
