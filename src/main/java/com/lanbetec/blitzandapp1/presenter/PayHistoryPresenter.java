package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CgvPointView;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * The 500 handling mirrors MemberPresenter: the expired-refresh text leads to showTokenExpired().
 */
public class PayHistoryPresenter extends ViewReference<CgvPointView> {
    private ProfileService payRepository;
    private ProfileCache session;
    public PayHistoryPresenter(ProfileService payRepository, ProfileCache session) {
        this.payRepository = payRepository;
        this.session = session;
    }

    @Override
    public void clearView() {
        super.clearView();
        payRepository.clearDisposables();
    }

    public ProfileModel getProfile() {
        return session.getProfile();
    }

    /**
     * The member number is passed back to showQrCode() with the response data.
     */
    public void loadQrCode(String memberNo) {
        payRepository.qrCode(new a<m_2<QrCodeResponse>>() {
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
            public void d(m_2<QrCodeResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if (response.a() != null)
                            getView().showQrCode(memberNo, response.a().getData());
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
        }, memberNo);

    }

    /**
     * A profile must be loaded; the member number is read while building the call.
     */
    public void loadPayHistory() {
        payRepository.payHistory(new a<m_2<CgvPayHistoryResponse>>() {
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
            public void d(m_2<CgvPayHistoryResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if (response.a() != null)
                            getView().showPayHistory(response.a().getData());
                    } else if (response.b() == 500) {
                        try {
                            // If parsing throws, neither the expired screen nor an error is shown.
                            String errorMessage = Utils.getErrorResponse(response.d().r(), response.f());
                            if (errorMessage.equals("Token has expired and can no longer be refreshed")) {
                                getView().showTokenExpired();
                            } else {
                                getView().showError(errorMessage, response.b());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
        }, getProfile().getMemberData().getMemberNo());

    }
}
