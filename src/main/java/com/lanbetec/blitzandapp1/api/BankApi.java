package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.booking.BankResponse;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Needs no member header or parameters.
 */
public interface BankApi {

    @GET("virtual-account-banks")
    g.b.e_2<Response<BankResponse>> getVirtualAccountBanks();
}
