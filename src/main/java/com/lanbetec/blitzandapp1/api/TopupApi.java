/*
 * Retrofit interface for wallet top-ups by credit card or bank transfer. Each method comes as a
 * select step and a pay step that carry the member id in the memberid header and a method-specific
 * JSON body. All four steps return TopupResponse, and getTopup reads a top-up back by its numeric
 * id. getTopupAmounts needs no member and fetches the amounts that can be chosen. The selection
 * payload is a separate body type from the payment payload, so callers build one object per step.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.PayBankTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCreditCardTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectBankTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectCreditCardTopupBody;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupAmountsResponse;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TopupApi {

    @POST("top-ups/credit-card/select")
    Observable<Response<TopupResponse>> selectCreditCardTopup(
            @Header(value = "memberid") String memberId,
            @Body SelectCreditCardTopupBody body
    );

    @POST("top-ups/credit-card/pay")
    Observable<Response<TopupResponse>> payCreditCardTopup(
            @Header(value = "memberid") String memberId,
            @Body PayCreditCardTopupBody body
    );

    @POST("top-ups/bank-transfer/select")
    Observable<Response<TopupResponse>> selectBankTopup(
            @Header(value = "memberid") String memberId,
            @Body SelectBankTopupBody body
    );

    @POST("top-ups/bank-transfer/pay")
    Observable<Response<TopupResponse>> payBankTopup(
            @Header(value = "memberid") String memberId,
            @Body PayBankTopupBody body
    );

    /**
     * The top-up id is a long, so any value converts to decimal text in the path, and no null
     * check is involved.
     */
    @GET("top-ups/{topupID}")
    Observable<Response<TopupResponse>> getTopup(
            @Header(value = "memberid") String memberId,
            @Path(value = "topupID") long topupId
    );

    /**
     * This call sends no member header, so the amount list is the same for every member.
     */
    @GET("top-ups/amounts")
    Observable<Response<TopupAmountsResponse>> getTopupAmounts();
}
