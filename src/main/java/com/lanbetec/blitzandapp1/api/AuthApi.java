/*
 * Declares the Retrofit endpoints for registration, account verification and password handling.
 * Every method is a form-encoded POST whose arguments become named fields. Each one emits the raw
 * Retrofit Response, so an HTTP error status arrives through onNext and must be checked by the
 * caller, while onError only sees transport or conversion failures.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.response.auth.QuickRegisterResponse;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface AuthApi {

    /**
     * Posts to the same register path as register but sends no password or pin fields; every other
     * field goes out under the same name.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<Response<QuickRegisterResponse>> quickRegister(
            @Field("email") String email,
            @Field("mobile_no") String mobileNo,
            @Field("birthdate") String birthDate,
            @Field("gender") String gender,
            @Field("name") String name,
            @Field("address") String address,
            @Field("cgv_card_no") String cgvCardNo,
            @Field("open_id") String openId);

    @FormUrlEncoded
    @POST("register")
    Observable<Response<QuickRegisterResponse>> register(
            @Field("email") String email,
            @Field("mobile_no") String mobileNo,
            @Field("birthdate") String birthDate,
            @Field("gender") String gender,
            @Field("name") String name,
            @Field("address") String address,
            @Field("cgv_card_no") String cgvCardNo,
            @Field("password") String password,
            @Field("pin") String pin,
            @Field("open_id") String openId);

    /**
     * This call and resendSmsVerification both send the account's uuid field, so the caller needs
     * that value for either request.
     */
    @FormUrlEncoded
    @POST("verify-account")
    Observable<Response<ApiStatus>> verifyAccount(
            @Field("uuid") String uuid,
            @Field("otp") String otp);

    /**
     * Sends the email with the old and new passwords as plain form fields, and no memberid header.
     */
    @FormUrlEncoded
    @POST("change-password")
    Observable<Response<ApiStatus>> changePassword(
            @Field("email") String email,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("resend-sms-verification")
    Observable<Response<ApiStatus>> resendSmsVerification(
            @Field("uuid") String uuid);

    @FormUrlEncoded
    @POST("forgot-password")
    Observable<Response<ApiStatus>> forgotPassword(
            @Field("email") String email);

    @FormUrlEncoded
    @POST("check-email")
    Observable<Response<ApiStatus>> checkEmail(
            @Field("email") String email);
}
