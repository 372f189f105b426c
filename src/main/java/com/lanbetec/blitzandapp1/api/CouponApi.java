/*
 * Declares the e-coupon endpoints: registering a coupon to the membership, registering one against
 * an order, and reading one coupon's detail, each with the member header.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.AddEcouponBody;
import com.lanbetec.blitzandapp1.data.network.body.EcouponBody;
import com.lanbetec.blitzandapp1.data.network.response.CouponDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import io.reactivex.Observable;

public interface CouponApi {

    @POST("membership/coupons/register")
    Observable<Response<BaseResponse>> registerEcoupon(
            @Header("memberid") String memberId,
            @Body EcouponBody body);

    /**
     * Unlike registerEcoupon, this returns BookResponse, the type the booking endpoints return,
     * rather than a BaseResponse.
     */
    @POST("orders/coupon/register")
    Observable<Response<BookResponse>> registerOrderCoupon(
            @Header("memberid") String memberId,
            @Body AddEcouponBody body);

    @GET("membership/coupons/{couponID}")
    Observable<Response<CouponDetailResponse>> getCouponDetail(
            @Path("couponID") String couponId,
            @Header("memberid") String memberId);
}
