/*
 * Declares the Retrofit endpoints for the member profile, payment and point histories, QR code,
 * address, PIN, insurance claim and transactions. Most calls identify the member with a memberid
 * header and return a result wrapped in a Retrofit Response. The rest rely on a body field, a
 * query or path value, or nothing at all.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ChangePinBody;
import com.lanbetec.blitzandapp1.data.network.body.EditAddressBody;
import com.lanbetec.blitzandapp1.data.network.body.EditProfileBody;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.CgvPointHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.ClaimInsuranceResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.data.network.response.TransactionHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface ProfileApi {

    @POST("membership/profile/edit")
    Observable<Response<BaseResponse>> editProfile(
            @Header("memberid") String memberId,
            @Body EditProfileBody profile);

    @Multipart
    @POST("membership/profile-picture/edit")
    Observable<Response<ApiStatus>> editProfilePicture(
            @Part("email") RequestBody email,
            @Part MultipartBody.Part imageFile);

    /**
     * Declared with no parameters, so the request carries no memberid header or body of its own.
     */
    @POST("membership/info")
    Observable<Response<LoginResponse>> getProfileInfo();

    @GET("membership/cgv-pay/history")
    Observable<Response<CgvPayHistoryResponse>> getCgvPayHistory(
            @Header("memberid") String memberId);

    @GET("membership/cgv-point/history")
    Observable<Response<CgvPointHistoryResponse>> getCgvPointHistory(
            @Header("memberid") String memberId);

    @GET("membership/cgv-pay/qr-code")
    Observable<Response<QrCodeResponse>> getQrCode(
            @Query("card_number") String cardNumber);

    @POST("membership/address/edit")
    Observable<Response<BaseResponse>> editAddress(
            @Header("memberid") String memberId,
            @Body EditAddressBody body);

    /**
     * Unlike the other edit calls here, this sends no memberid header; only ChangePinBody goes
     * with the request.
     */
    @POST("membership/pin/change")
    Observable<Response<BaseResponse>> changePin(
            @Body ChangePinBody body);

    @GET("membership/insurance/claim/{insuranceID}")
    Observable<Response<ClaimInsuranceResponse>> getInsuranceClaim(
            @Path("insuranceID") String insuranceId);

    @GET("membership/transactions")
    Observable<Response<TransactionHistoryResponse>> getTransactions(
            @Header("memberid") String memberId);
}
