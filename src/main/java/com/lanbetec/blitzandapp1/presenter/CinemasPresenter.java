package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CinemaPickerView;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

public class CinemasPresenter extends ViewReference<CinemaPickerView> {
    private CinemaRepository view2;

    public CinemasPresenter(CinemaRepository view2) {
        this.view2 = view2;
    }

    @Override
    public void clearView() {
        super.clearView();
        view2.clearDisposables();
    }

    /**
     * Results are dropped once the view is gone. A 200 with no body shows nothing. Other codes
     * call showError, with an empty message if parsing the error body throws.
     */
    public void loadCinemas(String districtCode) {
        view2.loadNearbyCinemas(new a<m_2<CinemasResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void d(m_2<CinemasResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if (response.a() != null)
                            getView().showCinemas(response.a().getData());
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.b());
                    }
                }
            }
        }, districtCode);
    }
}
