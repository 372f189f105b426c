package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * While a view is attached, shows an error for any answer not matching 200. A 200 answer does
 * nothing here.
 */
class BaseResponseObserver extends a<m_2<BaseResponse>> {
  final LoginPresenter2 presenter;

  BaseResponseObserver(LoginPresenter2 presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void a() {}

  @Override
  public void c(Throwable t) {
    if (presenter.getView() != null) {
      presenter.getView().showMessage(t.getMessage());
    }
  }

  @Override
  public void d(m_2<BaseResponse> baseResponse) {

    if (presenter.getView() != null && baseResponse.b() != 200) {
      String error = "";
      try {
        error = Utils.getErrorResponse(baseResponse.d().r(), baseResponse.f());
      } catch (Exception e) {
        e.printStackTrace();
      }
      presenter.getView().showError(error, baseResponse.b());
    }
  }
}
