/*
 * Sends a first and last name change for the cached member through ProfileService and reports the
 * outcome to ConfirmView. The member number is read from ProfileCache while the request is built,
 * so the profile must already be loaded. A 200 calls onPasswordChanged, and a 500 whose error text
 * is the token-expiry message calls showLoading2. Other 500s and other codes call showError, and
 * failures without a reply call showMessage.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.ConfirmView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class ProfileUpdatePresenter2 extends ViewReference<ConfirmView> {
    private ProfileCache profileStore;
    private ProfileService profileRepository;

    public ProfileUpdatePresenter2(ProfileCache profileStore, ProfileService profileRepository) {
        this.profileStore = profileStore;
        this.profileRepository = profileRepository;
    }

    /**
     * Returns whatever ProfileCache currently holds; updateName does not write the new name back
     * into it.
     */
    public ProfileModel getProfile() {
        return profileStore.getProfile();
    }
    /**
     * Arguments are evaluated before editProfile runs, so a missing profile or missing member data
     * throws here instead of reaching onError.
     */
    public void updateName(String firstName, String lastName) {
        profileRepository.editProfile(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> baseResponseResult) {
                if (getView() != null) {
                    // Any 200 counts as success; the BaseResponse body is not inspected.
                    if (baseResponseResult.code() == 200) {
                        getView().onPasswordChanged();
                    } else if (baseResponseResult.code() == 500) {
                        try {
                            String data = Utils.getErrorResponse(baseResponseResult.errorBody().string(), baseResponseResult.message());
                            if (data.equals("Token has expired and can no longer be refreshed")) {
                                getView().showLoading2();
                            } else {
                                getView().showError(data, baseResponseResult.code());
                            }
                        } catch (Exception e) {
                            // If reading or parsing the 500 error body fails, the exception is
                            // printed and the view receives nothing.
                            e.printStackTrace();
                        }
                    } else {
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(baseResponseResult.errorBody().string(), baseResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, baseResponseResult.code());
                    }
                }
            }
        }, profileStore.getProfile().getMemberData().getMemberNo(), firstName, lastName);
    }
}
