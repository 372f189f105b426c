/*
 * Retrofit interface for vouchers: registering one for a member, reading one voucher's detail and
 * listing vouchers. The memberid header is sent only when registering; the detail is selected by a
 * path id, and the list request is described entirely by its body.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.VoucherBody;
import com.lanbetec.blitzandapp1.data.network.body.VoucherListBody;
import com.lanbetec.blitzandapp1.data.network.response.VoucherDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.VoucherListResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VoucherApi {

    @POST("membership/vouchers/register")
    Observable<Response<BaseResponse>> registerVoucher(
            @Header(value = "memberid") String memberId,
            @Body VoucherBody voucherBody
    );

    /**
     * No member header is sent, so the detail depends only on the voucher id in the path.
     */
    @GET("membership/vouchers/{voucherID}")
    Observable<Response<VoucherDetailResponse>> getVoucherDetail(
            @Path(value = "voucherID") String voucherId
    );

    /**
     * Although it only reads, the list uses POST so that its filter can travel as a
     * VoucherListBody JSON object.
     */
    @POST("membership/vouchers")
    Observable<Response<VoucherListResponse>> getVouchers(
            @Body VoucherListBody voucherListBody
    );
}
