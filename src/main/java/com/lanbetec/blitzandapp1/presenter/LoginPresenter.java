/*
 * Runs a login request and, on success, stores the returned profile in the shared ProfileCache
 * before showing it. A 200 response is split further by the body's status flag, a 500 may signal
 * an expired token, and other codes go to showError with the parsed error text. Errors that reach
 * onError show the throwable's message, and every callback does nothing while no view is attached.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.ProfileView;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class LoginPresenter extends ViewReference<ProfileView> {
    private ProfileCache userSession;
    private ProfileService authRepository;

    public LoginPresenter(ProfileCache userSession, ProfileService authRepository){
        this.userSession = userSession;
        this.authRepository = authRepository;
    }

    /**
     * Takes no arguments, so what the login request sends is decided entirely by the repository's
     * loginWithMemberData.
     */
    public void login(){
        authRepository.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if(getView()!=null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<LoginResponse> loginResponseResult) {
                if(getView()!=null){
                    if(loginResponseResult.code()==200){
                        LoginResponse response = loginResponseResult.body();
                        // A 200 with a null body shows nothing and changes no session state.
                        if(response != null) {
                            if (response.isStatus()) {
                                // The profile is cached before the view is told, so anything the
                                // view starts from showProfile can already read the member data
                                // from ProfileCache.
                                userSession.setProfile(response.getResult());
                                getView().showProfile(response.getResult());
                            } else {
                                // A failed login with no server message falls back to a fixed
                                // text, so the user always sees something.
                                String errMessage = response.getMessage() == null ? "Internal Server Error" : response.getMessage();
                                getView().showMessage(errMessage);
                            }
                        }
                    } else if (loginResponseResult.code() == 500) {
                        try {
                            String errorMessage = Utils.getErrorResponse(loginResponseResult.errorBody().string(), loginResponseResult.message());
                            // an expired session is reported by the server as a 500 with this message
                            if (errorMessage.equals("Token has expired and can no longer be refreshed"))
                                getView().onTokenExpired();
                            else
                                getView().showError(errorMessage, loginResponseResult.code());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so an unreadable error body still reaches showError with
                        // the status code, for example showError("", 401).
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(loginResponseResult.errorBody().string(), loginResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, loginResponseResult.code());
                    }
                }
            }
        });
    }
}
