/*
 * Submits a registration built from the fields held in RegistrationCache plus the given phone
 * number. A 200 whose body has isStatus() true records the email, the returned uuid and the phone
 * in the profile session, then calls onRegisterSuccess(). A 200 with status false shows the body's
 * message. Other HTTP codes go to showError, and transport failures to showMessage.
 * RegistrationCache must be filled before quickRegister is called, because all its fields are read
 * when the request is made.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.ActionView;
import com.lanbetec.blitzandapp1.data.network.response.auth.QuickRegisterResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.RegistrationCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class QuickRegisterPresenter extends ViewReference<ActionView> {

    private RegisterInteractor quickRegisterRepository;
    private ProfileCache session;
    private RegistrationCache registerInfo;

    public QuickRegisterPresenter(RegisterInteractor quickRegisterRepository, ProfileService profileService, ProfileCache session, RegistrationCache registerInfo) {
        this.quickRegisterRepository = quickRegisterRepository;
        this.session = session;
        this.registerInfo = registerInfo;
    }

    /**
     * phone is sent as its own argument and is also stored as the default phone on success.
     */
    public void quickRegister(String phone) {
        quickRegisterRepository.subscribeFullRegister(new DisposableObserver<Response<QuickRegisterResponse>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<QuickRegisterResponse> result) {
                // A 200 with a null body falls through both branches, so the view hears nothing.
                if (getView() != null) {
                    if (result.code() == 200) {
                        QuickRegisterResponse response = result.body();

                        if (response != null) {
                            if (response.isStatus()) {
                                // The session is updated before onRegisterSuccess(), so the view
                                // can read the email, uuid and default phone as soon as it is
                                // notified. The email comes from RegistrationCache, not from the
                                // response.
                                session.setEmail(registerInfo.getEmail());
                                session.setUuid(response.getUuid());
                                session.setDefaultPhone(phone);
                                getView().onRegisterSuccess();
                            } else {
                                // Status false with a null message shows the fixed text "Internal
                                // Server Error" instead of nothing.
                                String message = response.getMessage() == null ?  "Internal Server Error" : response.getMessage();
                                getView().showMessage(message);
                            }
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
        }, registerInfo.getEmail(), registerInfo.getMobile(), registerInfo.getDob(), registerInfo.getGender(), registerInfo.getName(), registerInfo.getAddress(), registerInfo.getCardNo(), registerInfo.getPassword(), phone, registerInfo.getOpenId());
    }
}
