package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.AuthApi;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.response.auth.QuickRegisterResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

public class RegisterInteractor extends ApiServiceBase<AuthApi> {
    public RegisterInteractor(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<AuthApi> getServiceClass() {
        return AuthApi.class;
    }

    /**
     * Every subscribe method follows one pattern: subscribe the observer, then register it with
     * addDisposable. The observer must also be a g.b.k.b_2, or the cast fails after the request is
     * live.
     */
    public g.b.k.b_2 subscribeVerify(g.b.o.a<n.m_2<ApiStatus>> observer, String userId, String oldPassword, String newPassword) {
        verifyRequest(userId, oldPassword, newPassword).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    public g.b.k.b_2 subscribeCode(g.b.o.a<n.m_2<ApiStatus>> observer, String email) {
        codeRequest(email).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    /**
     * All parameters are Strings, so the compiler cannot catch a swapped pair. Keep the order
     * matching the quickRegister call.
     */
    public g.b.k.b_2 subscribeQuickRegister(g.b.o.a<n.m_2<QuickRegisterResponse>> observer, String name, String email, String phone, String password, String birthDate, String gender, String city, String referralCode) {
        quickRegisterRequest(name, email, phone, password, birthDate, gender, city, referralCode).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    /**
     * This takes the same arguments as the quick form, plus address and idNumber, which sit
     * between city and referralCode.
     */
    public g.b.k.b_2 subscribeFullRegister(g.b.o.a<n.m_2<QuickRegisterResponse>> observer, String name, String email, String phone, String password, String birthDate, String gender, String city, String address, String idNumber, String referralCode) {
        fullRegisterRequest(name, email, phone, password, birthDate, gender, city, address, idNumber, referralCode).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    public g.b.k.b_2 subscribeCheck(g.b.o.a<n.m_2<ApiStatus>> observer, String email, String code) {
        checkRequest(email, code).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    public g.b.k.b_2 subscribeReset(g.b.o.a<n.m_2<ApiStatus>> observer, String phone) {
        resetRequest(phone).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    public g.b.k.b_2 subscribeStatus(g.b.o.a<n.m_2<ApiStatus>> observer, String email) {
        statusRequest(email).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    /**
     * The request builders are public and neither subscribe nor register a disposable. A caller
     * using them directly manages any subscription itself.
     */
    public g.b.e_2<n.m_2<ApiStatus>> verifyRequest(String userId, String oldPassword, String newPassword) {
        // Argument order is userId, oldPassword, newPassword. Swapping the two passwords still
        // compiles.
        return ((AuthApi) getService()).changePassword(userId, oldPassword, newPassword);
    }

    public g.b.e_2<n.m_2<QuickRegisterResponse>> quickRegisterRequest(String name, String email, String phone, String password, String birthDate, String gender, String city, String referralCode) {
        return ((AuthApi) getService()).quickRegister(name, email, phone, password, birthDate, gender, city, referralCode);
    }

    public g.b.e_2<n.m_2<QuickRegisterResponse>> fullRegisterRequest(String name, String email, String phone, String password, String birthDate, String gender, String city, String address, String idNumber, String referralCode) {
        return ((AuthApi) getService()).register(name, email, phone, password, birthDate, gender, city, address, idNumber, referralCode);
    }

    public g.b.e_2<n.m_2<ApiStatus>> codeRequest(String email) {
        return ((AuthApi) getService()).checkEmail(email);
    }

    public g.b.e_2<n.m_2<ApiStatus>> checkRequest(String email, String code) {
        return ((AuthApi) getService()).verifyAccount(email, code);
    }

    /**
     * resetRequest takes a phone number, while codeRequest and statusRequest take an email.
     */
    public g.b.e_2<n.m_2<ApiStatus>> resetRequest(String phone) {
        return ((AuthApi) getService()).resendSmsVerification(phone);
    }

    public g.b.e_2<n.m_2<ApiStatus>> statusRequest(String email) {
        return ((AuthApi) getService()).forgotPassword(email);
    }
}
