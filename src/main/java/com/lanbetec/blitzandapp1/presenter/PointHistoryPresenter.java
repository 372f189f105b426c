package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PointHistoryView;
import com.lanbetec.blitzandapp1.data.network.response.CgvPointHistoryResponse;
import com.lanbetec.blitzandapp1.model.profile.MemberData;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

public class PointHistoryPresenter extends ViewReference<PointHistoryView> {
    private ProfileService memberRepository;
    private ProfileCache session;

    public PointHistoryPresenter(ProfileService memberRepository, ProfileCache session) {
        this.memberRepository = memberRepository;
        this.session = session;
    }

    /**
     * Reads the member number from the cached profile at call time, so a profile with member data
     * must already be in the session.
     */
    public void loadPointHistory() {
        memberRepository.pointHistory(new a<m_2<CgvPointHistoryResponse>>() {

            @Override
            public void a() {

            }

            @Override
            public void c(Throwable t) {
                if (getView() != null) {
                    getView().showMessage(t.getMessage());
                }

            }

            @Override
            public void d(m_2<CgvPointHistoryResponse> result) {
                if (getView() != null) {
                    if (result.b() == 200) {
                        // A 200 with no body reaches the view as nothing: neither a list nor an
                        // error.
                        if (result.a() != null){
                            getView().showPointHistory(result.a().getData());
                        }
                    } else if (result.b() == 500){
                        try{
                            String errorResponse = Utils.getErrorResponse(result.d().r(), result.f());
                            // Only this exact server text counts as an expired session, compared
                            // case-sensitively. Any other 500 text is shown as an error.
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            }else{
                                getView().showError(errorResponse, result.b());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(result.d().r(), result.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(message, result.b());
                    }
                }
            }
        }, session.getProfile().getMemberData().getMemberNo());
    }

    public MemberData getMemberData2() {
        return session.getProfile().getMemberData();
    }

    /**
     * Formats getuSEABLPNT() with Utils.formatDecimalPts. It reads the session on every call, so
     * it follows later profile changes.
     */
    public String getFormattedPoints() {
        return Utils.formatDecimalPts(session.getProfile().getMemberData().getuSEABLPNT());
    }
}
