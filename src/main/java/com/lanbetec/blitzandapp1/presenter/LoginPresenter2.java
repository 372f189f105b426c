/*
 * Signs a member in and caches their session. login sends the credentials and, on a 200 reply,
 * stores the email in ProfileCache and the token reply in TokenStore. loadProfile then fetches the
 * member data, caches the profile and registers the device's Firebase push token. The push
 * registration needs the cached profile, so loadProfile stores the profile before registering.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.SignUpView;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;
import com.lanbetec.blitzandapp1.interactor.AuthPresenter;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class LoginPresenter2 extends ViewReference<SignUpView> {
    private RegisterInteractor authRepository;
    private ProfileCache sessionManager;
    private AuthPresenter loginRepository;
    private ProfileService userRepository;
    /**
     * Public and final, so callers can read the stored token state directly.
     */
    public  final TokenStore tokenStore;
    private AppSettingsPresenter pushTokenRepository;


    public LoginPresenter2(RegisterInteractor authRepository, ProfileCache sessionManager, AuthPresenter loginRepository, ProfileService userRepository, TokenStore tokenStore, AppSettingsPresenter pushTokenRepository) {
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.loginRepository = loginRepository;
        this.userRepository = userRepository;
        this.tokenStore = tokenStore;
        this.pushTokenRepository = pushTokenRepository;
    }

    /**
     * Does nothing when no profile is cached. Otherwise it asks Firebase for the instance id
     * asynchronously, ignores a failed task or a null result, and sends the member number with the
     * token through DeviceTokenObserver. The profile is read again inside the listener when the
     * result arrives.
     */
    private void registerPushToken() {
        if(sessionManager.getProfile() == null) return;
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }

            if(task.getResult() == null) return;

            pushTokenRepository.sendDeviceToken(new DeviceTokenObserver(this), sessionManager.getProfile().getMemberData().getMemberNo(), task.getResult().getToken());

        });
    }
    @Override
    public void clearView() {
        // Only authRepository is asked to clear its work here.
        super.clearView();
        authRepository.clearDisposables();
    }


    /**
     * The client type and android arguments are passed on unchanged after the email and password.
     */
    public void login(String email, String password, String clientType, String android) {

        loginRepository.login(new DisposableObserver<Response<LoginTokenResponse>>() {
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
            public void onNext(Response<LoginTokenResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {

                        sessionManager.setEmail(email);
                        // The reply body is stored as it is, before the view is told that login
                        // succeeded.
                        tokenStore.setProfile(response.body());
                        getView().onLoginSuccess();

                    } else {
                        // Any value of code() other than 200 shows this same message, and no server
                        // detail is parsed.
                        getView().showMessage("The email or password you entered is incorrect");
                    }
                }
            }
        }, email, password, clientType, android);

    }

    /**
     * Takes no arguments and hands only an observer to the profile service.
     */
    public void loadProfile() {
        userRepository.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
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
            public void onNext(Response<LoginResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        LoginResponse loginResponse = response.body();
                        // A 200 reply with a null body shows nothing.
                        if (loginResponse != null) {
                            if (loginResponse.isStatus()) {
                                // The profile must be cached before registerPushToken, which
                                // returns early when there is no profile.
                                sessionManager.setProfile(loginResponse.getResult());

                                registerPushToken();


                                getView().onLoginComplete();
                            } else {
                                String message = loginResponse.getMessage();
                                // A status-false reply without a message falls back to "Internal
                                // Server Error".
                                message = message != null ? message : "Internal Server Error";
                                getView().showMessage(message);
                            }
                        }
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
            }
        });
    }
}
