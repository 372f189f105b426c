/*
 * Reports failures of a BaseResponse call to the view of a LoginPresenter2, and only when that
 * view is present. A transport error shows its message. Any status other than 200 shows the text
 * parsed from the error body along with the code, or an empty text if parsing fails. Successful
 * responses produce no view call.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

class BaseResponseObserver extends DisposableObserver<Response<BaseResponse>> {
  final LoginPresenter2 presenter;

  BaseResponseObserver(LoginPresenter2 presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onComplete() {}

  @Override
  public void onError(Throwable t) {
    if (presenter.getView() != null) {
      presenter.getView().showMessage(t.getMessage());
    }
  }

  @Override
  public void onNext(Response<BaseResponse> baseResponse) {

    if (presenter.getView() != null && baseResponse.code() != 200) {
      String error = "";
      try {
        error = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
      } catch (Exception e) {
        e.printStackTrace();
      }
      presenter.getView().showError(error, baseResponse.code());
    }
  }
}
