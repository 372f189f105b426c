/*
 * Wraps AuthApi calls for password change, quick and full registration, email check, account
 * verification, SMS resend and forgot-password. Each xxxRequest method builds a Retrofit
 * Observable from getService() without subscribing to it. The matching subscribe method runs that
 * Observable on a new thread and observes it on the Android main thread. It hands the caller's
 * DisposableObserver to addDisposable and returns it. The constructor's dependencies pass straight
 * through to ApiServiceBase.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.AuthApi;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.response.auth.QuickRegisterResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class RegisterInteractor extends ApiServiceBase<AuthApi> {
    /**
     * Only forwards its three arguments to the ApiServiceBase constructor.
     */
    public RegisterInteractor(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<AuthApi> getServiceClass() {
        // Every request method below casts getService() to AuthApi, so this class and those casts
        // must stay in step.
        return AuthApi.class;
    }

    /**
     * Every subscribe method follows one pattern: subscribe the observer, then register it with
     * addDisposable.
     */
    public Disposable subscribeVerify(DisposableObserver<Response<ApiStatus>> observer, String userId, String oldPassword, String newPassword) {
        // The value returned by subscribeWith is dropped, and the observer itself is the returned
        // Disposable. Disposing the observer cancels the running request.
        verifyRequest(userId, oldPassword, newPassword).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Sends the email to checkEmail through codeRequest. The result or error reaches the observer
     * on the main thread.
     */
    public Disposable subscribeCode(DisposableObserver<Response<ApiStatus>> observer, String email) {
        codeRequest(email).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Eight strings go to quickRegister in parameter order. Two swapped arguments would still
     * compile because all of them are String.
     */
    public Disposable subscribeQuickRegister(DisposableObserver<Response<QuickRegisterResponse>> observer, String name, String email, String phone, String password, String birthDate, String gender, String city, String referralCode) {
        quickRegisterRequest(name, email, phone, password, birthDate, gender, city, referralCode).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Works like subscribeQuickRegister but also passes address and idNumber, through
     * fullRegisterRequest, to register.
     */
    public Disposable subscribeFullRegister(DisposableObserver<Response<QuickRegisterResponse>> observer, String name, String email, String phone, String password, String birthDate, String gender, String city, String address, String idNumber, String referralCode) {
        fullRegisterRequest(name, email, phone, password, birthDate, gender, city, address, idNumber, referralCode).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Sends the email and the code together to verifyAccount by way of checkRequest.
     */
    public Disposable subscribeCheck(DisposableObserver<Response<ApiStatus>> observer, String email, String code) {
        checkRequest(email, code).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Takes a phone number and sends it to resendSmsVerification by way of resetRequest.
     */
    public Disposable subscribeReset(DisposableObserver<Response<ApiStatus>> observer, String phone) {
        resetRequest(phone).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Sends the email to forgotPassword by way of statusRequest.
     */
    public Disposable subscribeStatus(DisposableObserver<Response<ApiStatus>> observer, String email) {
        statusRequest(email).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * The request methods are public and cold: nothing reaches the network until someone
     * subscribes. Here the user id, old password and new password go to changePassword in that
     * order.
     */
    public Observable<Response<ApiStatus>> verifyRequest(String userId, String oldPassword, String newPassword) {
        return ((AuthApi) getService()).changePassword(userId, oldPassword, newPassword);
    }

    public Observable<Response<QuickRegisterResponse>> quickRegisterRequest(String name, String email, String phone, String password, String birthDate, String gender, String city, String referralCode) {
        return ((AuthApi) getService()).quickRegister(name, email, phone, password, birthDate, gender, city, referralCode);
    }

    public Observable<Response<QuickRegisterResponse>> fullRegisterRequest(String name, String email, String phone, String password, String birthDate, String gender, String city, String address, String idNumber, String referralCode) {
        return ((AuthApi) getService()).register(name, email, phone, password, birthDate, gender, city, address, idNumber, referralCode);
    }

    /**
     * Maps to checkEmail, and subscribeCode is its only caller here.
     */
    public Observable<Response<ApiStatus>> codeRequest(String email) {
        return ((AuthApi) getService()).checkEmail(email);
    }

    /**
     * The email and code are passed to verifyAccount unchanged and unvalidated.
     */
    public Observable<Response<ApiStatus>> checkRequest(String email, String code) {
        return ((AuthApi) getService()).verifyAccount(email, code);
    }

    /**
     * The phone string is forwarded as is to resendSmsVerification.
     */
    public Observable<Response<ApiStatus>> resetRequest(String phone) {
        return ((AuthApi) getService()).resendSmsVerification(phone);
    }

    /**
     * Maps to forgotPassword, and subscribeStatus is its only caller here.
     */
    public Observable<Response<ApiStatus>> statusRequest(String email) {
        return ((AuthApi) getService()).forgotPassword(email);
    }
}
