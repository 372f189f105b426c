/*
 * Wraps the settings-service calls (device-token registration, config, welcome screens and the
 * contact form) in RxJava observables that run on a new thread and deliver to the caller's
 * observer on the Android main thread. Each public method builds its request body, subscribes the
 * observer, then passes that observer to the base class's addDisposable and returns the result.
 * The private request methods get the service from getService and cast it to AppSettingsApi. That
 * cast relies on getServiceClass naming the same interface.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.AppSettingsApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ContactUsBody;
import com.lanbetec.blitzandapp1.data.network.body.DeviceTokenBody;
import com.lanbetec.blitzandapp1.data.network.response.ConfigResponse;
import com.lanbetec.blitzandapp1.data.network.response.WelcomeScreenResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class AppSettingsPresenter extends ApiServiceBase<AppSettingsApi> {
    public AppSettingsPresenter(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    private Observable<Response<BaseResponse>> deviceTokenRequest(String authorization, DeviceTokenBody body) {
        return ((AppSettingsApi) getService()).addDeviceToken(authorization, body);
    }

    private Observable<Response<ConfigResponse>> configRequest() {
        return ((AppSettingsApi) getService()).getSettings();
    }

    private Observable<Response<WelcomeScreenResponse>> welcomeScreenRequest() {
        // The welcome-screen response goes through the shared ProfileUnwrapC.INSTANCE map step
        // before it reaches the observer, and the declared element type stays
        // Response<WelcomeScreenResponse>.
        return ((AppSettingsApi) getService()).getWelcomeScreens().map(ProfileUnwrapC.INSTANCE);
    }

    // Pass-through hooks invoked by the response tap functions.
    static Response access$700(Response response) throws Exception {
        // Returns the argument as it is, so the caller gets back the same response object it
        // passed in.
        return response;
    }

    static Response access$800(Response response) throws Exception {
        return response;
    }

    private Observable<Response<BaseResponse>> contactUsRequest(ContactUsBody body) {
        // The contact-us response goes through BannerUnwrapC.INSTANCE before it is emitted. The
        // device-token and config requests have no such step.
        return ((AppSettingsApi) getService()).postContactUs(body).map(BannerUnwrapC.INSTANCE);
    }

    public Disposable sendDeviceToken(DisposableObserver<Response<BaseResponse>> observer, String authorization, String deviceToken) {
        // subscribeOn(newThread) keeps the network call off the UI thread, and
        // observeOn(mainThread) lets the observer touch views. Only the raw token goes into
        // DeviceTokenBody, while authorization travels as a separate argument.
        deviceTokenRequest(authorization, new DeviceTokenBody(deviceToken)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        // The value returned by subscribeWith is ignored. The caller gets what addDisposable
        // returns for the same observer, which is what it uses to cancel the request.
        return addDisposable(observer);
    }

    public Disposable fetchConfig(DisposableObserver<Response<ConfigResponse>> observer) {
        configRequest().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable fetchWelcomeScreen(DisposableObserver<Response<WelcomeScreenResponse>> observer) {
        welcomeScreenRequest().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable sendContactUs(DisposableObserver<Response<BaseResponse>> observer, String name, String email, String phone, String message) {
        // The four strings are passed to ContactUsBody by position: name, email, phone, message.
        // Swapping two of them still compiles but sends the wrong fields.
        contactUsRequest(new ContactUsBody(name, email, phone, message)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    @Override
    public Class<AppSettingsApi> getServiceClass() {
        return AppSettingsApi.class;
    }
}
