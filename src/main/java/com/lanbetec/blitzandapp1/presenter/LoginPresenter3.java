/*
 * Coordinates member login, profile refresh and device-token registration for a PaymentView. login
 * first asks authApi.subscribeCode about the username. When a token was supplied and the returned
 * status is false, it continues into loginWithToken; otherwise it reports the status to the view.
 * loginWithToken saves the email in ProfileCache and the token response in tokenStore before
 * calling onLoginSuccess. refreshToken reloads the member profile, stores it in the session and
 * starts registerDeviceToken, whose result DeviceTokenCallback handles for this presenter.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.PaymentView;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;
import com.lanbetec.blitzandapp1.interactor.AuthPresenter;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class LoginPresenter3 extends ViewReference<PaymentView> {
    /**
     * Receives the whole LoginTokenResponse from loginWithToken; nothing else in this class reads
     * it.
     */
    public final TokenStore tokenStore;
    private RegisterInteractor authApi;
    private ProfileCache session;
    private ProfileService accountApi;
    private AuthPresenter tokenApi;
    private AppSettingsPresenter deviceApi;

    public LoginPresenter3(RegisterInteractor authApi,
                           ProfileCache session,
                           ProfileService accountApi,
                           AuthPresenter tokenApi,
                           TokenStore tokenStore,
                           AppSettingsPresenter deviceApi) {
        this.authApi = authApi;
        this.session = session;
        this.accountApi = accountApi;
        this.tokenApi = tokenApi;
        this.tokenStore = tokenStore;
        this.deviceApi = deviceApi;
    }

    // Sends the Firebase instance token for the logged-in member.
    private void registerDeviceToken() {
        // Nothing is sent while the session holds no profile. The member number is read again
        // inside the listener when the instance-id task completes, not at the time of this check.
        if (session.getProfile()!=null) {
            FirebaseInstanceId.getInstance()
                    .getInstanceId().addOnCompleteListener(task -> {
                // When task.isSuccessful() is false, the callback returns without sending anything or telling
                // the view.
                if (!task.isSuccessful()) {
                    return;
                }

                // A successful task with a null result is also skipped without telling the view.
                if (task.getResult() != null) {
                    deviceApi.sendDeviceToken(new DeviceTokenCallback(this), session.getProfile().getMemberData().getMemberNo(), task.getResult().getToken());
                }
            });
        }
    }

    @Override
    public void clearView() {
        super.clearView();
        authApi.clearDisposables();
    }

    /**
     * Calls subscribeCode with the username. A 200 with a null body does nothing. Any other code() is
     * reported through showError.
     */
    public void login(String username, String token, String password) {
        // The username is the only argument to subscribeCode; token and password are used only
        // after the response arrives.
        authApi.subscribeCode(new DisposableObserver<Response<ApiStatus>>() {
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
            public void onNext(Response<ApiStatus> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        ApiStatus apiStatus = response.body();

                        if (apiStatus != null) {
                            // Example: token "abc" with status false goes on to loginWithToken. A
                            // null token, or status true, hands the status to onSubscribeCode
                            // along with the username and password.
                            if (token != null && !apiStatus.isStatus()) {
                                loginWithToken(token, username, password);
                            } else {
                                getView().onSubscribeCode(apiStatus.isStatus(), username, password);
                            }
                        }
                    } else {
                        // error starts as "" so showError still fires with the code() value when
                        // reading the error body throws.
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, response.code());
                    }
                }
            }
        }, username);
    }

    /**
     * Reloads the member via accountApi.loginWithMemberData. When the body's status is true, it
     * replaces the session profile with getResult(). A false status shows the server message, or
     * "Internal Server Error" when that message is null.
     */
    public void refreshToken() {
        accountApi.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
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

                        if (loginResponse != null) {
                            if (loginResponse.isStatus()) {
                                // registerDeviceToken runs before setProfile, so its null check
                                // sees the profile held before this refresh. If the session was
                                // empty, no device token is sent on this call.
                                registerDeviceToken();
                                session.setProfile(loginResponse.getResult());
                                getView().onProfileRefreshed();
                            } else {
                                String message = loginResponse.getMessage();
                                if (message == null) {
                                    message = "Internal Server Error";
                                }
                                getView().showMessage(message);
                            }
                        }
                    } else if (response.code() == 500) {
                        // Only a 500 whose parsed error equals the expired-token text calls
                        // onSessionExpired. Other 500s go to showError, and a failure reading the
                        // body shows nothing.
                        try {
                            String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            } else {
                                getView().showError(error, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, response.code());
                    }
                }
            }
        });
    }

    /**
     * Passes "" as the second argument to tokenApi.login. On 200 the email goes to session and
     * response.body() goes to tokenStore, even when body() is null.
     */
    public void loginWithToken(String token, String emailStr, String passwordStr) {
        // onError still shows the exception message, but this method has no 500 or expired-token
        // branch.
        tokenApi.login(new DisposableObserver<Response<LoginTokenResponse>>() {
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
                    // Any 200 counts as success here, without checking body() or a status flag.
                    if (response.code() == 200) {
                        session.setEmail(emailStr);
                        tokenStore.setProfile(response.body());
                        getView().onLoginSuccess();
                    } else {
                        // Every non-200 code, whatever its error body, maps to the same fixed
                        // wrong-credentials message.
                        getView().showError("The email or password you entered is incorrect", response.code());
                    }
                }
            }
        }, emailStr, "", token, passwordStr);
    }

}
