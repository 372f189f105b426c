/*
 * Runs a credit card top-up for the member in the cached profile. fetchMemberData requests a
 * top-up with the given token, service and amount and shows the returned data. updateProfile
 * submits the payment, using the top-up id held in memberRepository's store together with member
 * details from the profile. A profile must be cached before either call, and the store must hold
 * top-up data before updateProfile runs.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.TopupView;
import com.lanbetec.blitzandapp1.interactor.TopupPresenter;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

public class ProfilePresenter2 extends ViewReference<TopupView> {
    private TopupPresenter memberRepository;

    private ProfileCache sessionManager;

    public ProfilePresenter2(TopupPresenter memberRepository, ProfileCache sessionManager) {
        this.memberRepository = memberRepository;

        this.sessionManager = sessionManager;
    }
    /**
     * Returns the cached profile straight from ProfileCache.
     */
    public ProfileModel getProfile(){
        return sessionManager.getProfile();
    }
    public ProfileCache getSessionManager() {
        return sessionManager;
    }

    /**
     * Every member field is read when the call is made. Success requires code() to be 200 with a
     * non-null body and non-null data. Otherwise the parsed message is shown, or an empty one if
     * parsing throws.
     */
    public void updateProfile(String token, String reference) {
        // The reply callback checks for a view, but the arguments after the callbacks are
        // evaluated first, so a missing profile or top-up data fails before any request is made.
        memberRepository.payCreditCardTopup(response -> {
            if (getView() != null) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    getView().onUpdateSuccess();
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    getView().showError(message, response.code());
                }
            }
        }, error -> {
            if (getView() != null) {
                getView().showMessage(error.getMessage());
            }
        }, () -> {

        }, sessionManager.getProfile().getMemberData().getMemberNo(), memberRepository.getStore().getTopupData().getId(), token, reference, sessionManager.getProfile().getMemberData().getMemberGradeCode(), sessionManager.getProfile().getMemberData().getmBRTIERCD(), sessionManager.getProfile().getMemberData().getMemberName(), sessionManager.getProfile().getMemberData().getPhoneNumber(), sessionManager.getProfile().getMemberData().getEmail(), sessionManager.getProfile().getMemberData().getAddressStreet(), sessionManager.getProfile().getMemberData().getCity(), "12930");
    }

    /**
     * Sends the member number, token, service and amount. Success requires a 200 code, a body and
     * non-null data before showTopup runs, and anything else shows the parsed error with its code.
     */
    public void fetchMemberData(String token, String service, long amount) {
        memberRepository.selectCreditCardTopup(response -> {
            if (getView() != null) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    getView().showTopup(response.body().getData());
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    getView().showError(message, response.code());
                }
            }
        }, error -> {
            // A transport failure shows its message only while a view is attached.
            if (getView() != null) {
                getView().showMessage(error.getMessage());
            }
        }, () -> {

        }, sessionManager.getProfile().getMemberData().getMemberNo(), token, service, amount);
    }
}
