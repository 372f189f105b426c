/*
 * Declares the membership card endpoints. Adding, reporting lost, disconnecting and reconnecting
 * are POSTs that send the same CardBody type with the member header and return a BaseResponse. The
 * single GET reads the disconnected card number back as a CardNumberResponse.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.CardBody;
import com.lanbetec.blitzandapp1.data.network.response.CardNumberResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface MembershipCardApi {

    @POST("membership/cgv-cards/add")
    Observable<Response<BaseResponse>> addCard(
            @Header("memberid") String memberId,
            @Body CardBody cardBody);

    @POST("membership/cgv-cards/report-lost")
    Observable<Response<BaseResponse>> reportCardLost(
            @Header("memberid") String memberId,
            @Body CardBody cardBody);

    @POST("membership/cgv-cards/disconnect")
    Observable<Response<BaseResponse>> disconnectCard(
            @Header("memberid") String memberId,
            @Body CardBody cardBody);

    /**
     * The only call here without a body; the member is identified by the header alone.
     */
    @GET("membership/cgv-cards/disconnected")
    Observable<Response<CardNumberResponse>> getDisconnectedCard(
            @Header("memberid") String memberId);

    @POST("membership/cgv-cards/reconnect")
    Observable<Response<BaseResponse>> reconnectCard(
            @Header("memberid") String memberId,
            @Body CardBody cardBody);
}
