package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.CinemaView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.k.b_2;
import g.b.o.a;

import java.util.HashMap;
import java.util.List;

import n.m_2;

/**
 * Presenter that lists cinemas and sends one status request per booking id. The requests from
 * cancelBookings are added to subscriptions, and clearView calls subscriptions.d() before clearing
 * the view reference.
 */
public class CinemaPresenter extends ViewReference<CinemaView> {

    private CinemaRepository cinemaService;
    private ProfileCache sessionManager;
    g.b.k.a subscriptions = new g.b.k.a();

    public CinemaPresenter(CinemaRepository cinemaService, ProfileCache sessionManager) {
        this.cinemaService = cinemaService;
        this.sessionManager = sessionManager;
    }

    public void loadCinemas(String province, String city) {
        cinemaService.loadCinemas(new a<m_2<CinemasResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void d(m_2<CinemasResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        BaseResponse baseResponse = response.a();
                        if (baseResponse != null) {
                            // Cinemas are shown only when the body's own status code is 200.
                            // Otherwise its message is shown, or "Internal Server Error" if it has
                            // none.
                            if (baseResponse.getStatus_code() == 200 && response.a() != null) {
                                getView().showCinemas(response.a().getData());
                            } else {
                                String replyMessage = baseResponse.getMessage() == null ? "Internal Server Error" : baseResponse.getMessage();
                                getView().showMessage(replyMessage);
                            }
                        }
                    } else {
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        getView().showError(replyMessage, response.b());
                    }
                }
            }
        }, province, city, sessionManager.getProfile().getMemberData().getMemberNo());
    }

    @Override
    public void clearView() {
        subscriptions.d();
        super.clearView();
    }

    public void cancelBookings(List<String> bookingIds) {
        String memberNo = sessionManager.getProfile().getMemberData().getMemberNo();

        // Tracks ids still waiting for a(), with each id as both key and value. Duplicate ids
        // collapse into one entry, so the first a() for that id removes it.
        HashMap<String, String> pending = new HashMap<>();

        // Each id is added before its request is issued. An empty list sends nothing, and
        // onAllRequestsCompleted never fires.
        for (String id : bookingIds) {
            pending.put(id, id);
            b_2 sub = cinemaService.loadCinemaStatus(new a<m_2<BaseResponse>>() {
                @Override
                public void a() {
                    if (pending.get(id) != null) {
                        pending.remove(id);
                    }

                    // Notify the view once every request has completed
                    if (pending.isEmpty()) getView().onAllRequestsCompleted();
                }

                @Override
                public void c(Throwable error) {

                }

                @Override
                public void d(m_2<BaseResponse> response) {
                    if (getView() != null) {
                        // Only 500 replies are reported. Every other code, including 200, is
                        // ignored here.
                        if (response.b() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.d().r(), response.f());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.b());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, memberNo, id);

            subscriptions.c(sub);
        }
    }
}
