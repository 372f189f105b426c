/*
 * Retrofit interface for token authentication: logging in with a credentials body, refreshing a
 * token and logging out.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.LoginBody;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.data.network.response.LogoutTokenResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Call;

/**
 * refresh returns Call instead of the Observable<Response<...>> wrapper used by login and logout.
 */
public interface AuthApi2 {
    @POST("login")
    Observable<Response<LoginTokenResponse>> login(@Body LoginBody body);

    /**
     * Callers pass the whole Authorization header value. As a Call, the request runs only through
     * execute() or enqueue(), not by subscribing.
     */
    @POST("refresh")
    Call<LoginTokenResponse> refresh(@Header(value = "Authorization") String token);

    /**
     * No header or body is declared here, so any credentials for logout must be added elsewhere in
     * the HTTP client.
     */
    @POST("logout")
    Observable<Response<LogoutTokenResponse>> logout();
}
