/*
 * Submits a quick registration through RegisterInteractor. When the server accepts it, the email
 * and the returned uuid are saved into ProfileCache before StatusView is told. A 200 reply is
 * judged by its isStatus flag: true stores the values and calls onRegistered, and false shows the
 * server message. Non-200 codes show extracted error text with the code, and failures without a
 * reply show the exception message.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.StatusView;
import com.lanbetec.blitzandapp1.data.network.response.auth.QuickRegisterResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class QuickRegisterPresenter2 extends ViewReference<StatusView> {

    private RegisterInteractor registerRepository;
    private ProfileCache profileStore;

    public QuickRegisterPresenter2(RegisterInteractor registerRepository, ProfileCache profileStore) {
        this.registerRepository = registerRepository;
        this.profileStore = profileStore;
    }

    /**
     * All eight values are forwarded in the order they are received; none is checked here.
     */
    public void register(String email, String phone,String address,String city,String country,String countryCode,String gender,String referral) {
        registerRepository.subscribeQuickRegister(new DisposableObserver<Response<QuickRegisterResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<QuickRegisterResponse> quickRegisterResponse) {
                if(getView()!= null){
                    if(quickRegisterResponse.code() == 200){
                        QuickRegisterResponse item = quickRegisterResponse.body();
                        if(item != null) {
                            if(item.isStatus()){
                                // Both cache writes happen before onRegistered, so anything the
                                // view does in that callback already sees the new email and uuid
                                // in ProfileCache.
                                profileStore.setEmail(email);
                                profileStore.setUuid(item.getUuid());
                                getView().onRegistered();
                            }else{
                                // A refused registration with no message still shows the text
                                // "Internal Server Error", while a 200 with a null body shows
                                // nothing at all.
                                String errMessage = item.getMessage() == null ? "Internal Server Error" : item.getMessage();
                                getView().showMessage(errMessage);
                            }
                        }
                    } else {
                        // The empty fallback keeps showError called with the code even when the
                        // error body cannot be read.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(quickRegisterResponse.errorBody().string(), quickRegisterResponse.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, quickRegisterResponse.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }

        }, email, phone, address, city,country,countryCode,gender,referral);
    }
}
