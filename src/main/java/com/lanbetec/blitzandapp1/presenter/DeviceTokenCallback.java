package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * Result handler for sending the device token. It keeps the presenter so it can reach the
 * presenter's current view.
 */
class DeviceTokenCallback extends a<m_2<BaseResponse>> {
    final LoginPresenter3 presenter;

    DeviceTokenCallback(LoginPresenter3 presenter) {
        this.presenter=presenter;
    }

    @Override
    public void a() {

    }

    @Override
    public void c(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().showMessage(e.getMessage());
        }
    }

    @Override
    public void d(m_2<BaseResponse> response) {
        if (presenter.getView() != null) {
            // A 200 needs no view update; only other codes are shown to the user.
            if (response.b() == 200) {
            } else {
                String error = "";
                try {
                    error = Utils.getErrorResponse(response.d().r(), response.f());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.getView().showError(error, response.b());
            }
        }
    }
}
