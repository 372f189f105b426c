/*
 * Retrofit interface with one parameterless GET that fetches the other-payment data as a raw
 * Response.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;

public interface OtherPaymentApi {

    @GET("other-payment")
    Observable<Response<OtherPaymentResponse>> getOtherPayment();
}
