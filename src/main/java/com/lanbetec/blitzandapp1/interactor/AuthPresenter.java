/*
 * Runs login and logout against the auth service as RxJava observables. Each call runs on a new
 * thread and is observed on the Android main thread. Each public method registers its observer
 * through addDisposable and returns the result. Login wraps its four strings in a LoginBody. The
 * raw request observables stay public, so callers can compose them with their own schedulers.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.AuthApi2;
import com.lanbetec.blitzandapp1.data.network.body.LoginBody;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.data.network.response.LogoutTokenResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class AuthPresenter extends ApiServiceBase<AuthApi2> {

    public AuthPresenter(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<AuthApi2> getServiceClass() {
        return AuthApi2.class;
    }

    @Override
    public String getBaseUrl() {
        // Fixed API root for this service. Unlike the presenters here that keep the inherited base
        // URL, this one overrides it. Retrofit resolves relative endpoint paths under a base URL
        // only when it ends with a slash.
        return "https://api.cinema.example/api/";
    }

    public Observable<Response<LogoutTokenResponse>> logoutRequest() {
        // No scheduler is set here, so whoever subscribes to this observable decides the
        // threading.
        return ((AuthApi2) getService()).logout();
    }

    public Disposable logout(DisposableObserver<Response<LogoutTokenResponse>> observer) {
        logoutRequest().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable login(DisposableObserver<Response<LoginTokenResponse>> observer, String username, String password, String noTlp, String registerToken) {
        // The arguments are forwarded by position to loginRequest and then to LoginBody, in the
        // order username, password, noTlp, registerToken.
        loginRequest(username, password, noTlp, registerToken).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Observable<Response<LoginTokenResponse>> loginRequest(String username, String password, String noTlp, String registerToken) {
        return ((AuthApi2) getService()).login(new LoginBody(username, password, noTlp, registerToken));
    }
}
