/*
 * Fetches the member's point history for a PointHistoryView and exposes member data and a
 * formatted point value from the cached profile. loadPointHistory maps a 200 with a body to
 * showPointHistory, a 500 with the token-expiry text to onSessionExpired(), and other failures to
 * showError or showMessage. Every method dereferences session.getProfile().getMemberData() without
 * a null check, so a profile must be cached before any of them is called.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PointHistoryView;
import com.lanbetec.blitzandapp1.data.network.response.CgvPointHistoryResponse;
import com.lanbetec.blitzandapp1.model.profile.MemberData;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class PointHistoryPresenter extends ViewReference<PointHistoryView> {
    private ProfileService memberRepository;
    private ProfileCache session;

    public PointHistoryPresenter(ProfileService memberRepository, ProfileCache session) {
        this.memberRepository = memberRepository;
        this.session = session;
    }

    public void loadPointHistory() {
        memberRepository.pointHistory(new DisposableObserver<Response<CgvPointHistoryResponse>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showMessage(t.getMessage());
                }

            }

            // A 200 with a null body shows nothing. A 500 whose message cannot be extracted also
            // shows nothing, because the catch only prints the stack trace.
            @Override
            public void onNext(Response<CgvPointHistoryResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        if (result.body() != null){
                            getView().showPointHistory(result.body().getData());
                        }
                    } else if (result.code() == 500){
                        try{
                            String errorResponse = Utils.getErrorResponse(result.errorBody().string(), result.message());
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            }else{
                                getView().showError(errorResponse, result.code());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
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
        }, session.getProfile().getMemberData().getMemberNo());
    }

    /**
     * Returns the cached MemberData read directly from the session.
     */
    public MemberData getMemberData2() {
        return session.getProfile().getMemberData();
    }

    /**
     * Formats the value from getuSEABLPNT() with Utils.formatDecimalPts. It reads the cached
     * profile, not the result of loadPointHistory.
     */
    public String getFormattedPoints() {
        return Utils.formatDecimalPts(session.getProfile().getMemberData().getuSEABLPNT());
    }
}
