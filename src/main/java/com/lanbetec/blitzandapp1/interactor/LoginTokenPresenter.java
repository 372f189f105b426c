/*
 * Builds an unexecuted Retrofit Call for the token-refresh endpoint, using the bearer token held
 * in a TokenStore. It does not use Rx subscriptions, so the caller decides whether to execute or
 * enqueue the Call. It uses the same fixed base URL override as AuthPresenter.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.AuthApi2;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;

import retrofit2.Call;

public class LoginTokenPresenter extends BaseApiService<AuthApi2> {


    public LoginTokenPresenter(Context context) {
        super(context);
    }

    @Override
    public Class<AuthApi2> getServiceClass() {
        return AuthApi2.class;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.cinema.example/api/";
    }

    public Call<LoginTokenResponse> fetchLoginToken(TokenStore store) {
        // The bearer token is read from the store when this method is called, not when the
        // returned Call is executed.
        return ((AuthApi2) getService()).refresh(store.getBearerToken());
    }
}
