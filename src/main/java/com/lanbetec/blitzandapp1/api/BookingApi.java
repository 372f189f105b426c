/*
 * Declares the Retrofit endpoints for seat and snack orders and their payment. Each payment
 * channel is a pair of POSTs under orders/<channel>/select and orders/<channel>/pay, and voucher
 * and coupon also have a validate endpoint. Every method returns the same BookResponse type, so
 * one parser handles the order state after any step, and each result is wrapped in a Retrofit
 * Response so HTTP errors reach onNext rather than onError. Most calls send the member identifier
 * in a memberid header and a body serialised by the configured converter; the three without that
 * header are marked below.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.BookSeatBody;
import com.lanbetec.blitzandapp1.data.network.body.BookSnackBody;
import com.lanbetec.blitzandapp1.data.network.body.OrderCouponBody;
import com.lanbetec.blitzandapp1.data.network.body.OrderVoucherBody;
import com.lanbetec.blitzandapp1.data.network.body.OrderVoucherPayBody;
import com.lanbetec.blitzandapp1.data.network.body.PayAlfamartBody;
import com.lanbetec.blitzandapp1.data.network.body.PayBankBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCGVPayBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCGVPointBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCashbacBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCreditCardBody;
import com.lanbetec.blitzandapp1.data.network.body.PayDanaBody;
import com.lanbetec.blitzandapp1.data.network.body.PayGopayBody;
import com.lanbetec.blitzandapp1.data.network.body.PayIndomaretBody;
import com.lanbetec.blitzandapp1.data.network.body.PayKredivoBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectAlfamartBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectBankBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectCashbacBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectCreditCardBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectDanaBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectGopayBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectIndomaretBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectKredivoBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectOrderBody;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import io.reactivex.Observable;

public interface BookingApi {

    /**
     * Sends the seat selection with the member header and gets back the same BookResponse type
     * that every later order call returns.
     */
    @POST("seats/book")
    Observable<Response<BookResponse>> bookSeat(
            @Header("memberid") String memberId,
            @Body BookSeatBody bookSeatBody);

    /**
     * This channel selects with the generic SelectOrderBody but pays with its own dedicated body
     * type.
     */
    @POST("orders/cgv-pay/select")
    Observable<Response<BookResponse>> selectCgvPay(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/cgv-pay/pay")
    Observable<Response<BookResponse>> payCgvPay(
            @Header("memberid") String memberId,
            @Body PayCGVPayBody payCGVPayBody);

    /**
     * Unlike the channel above, this one has its own select body type as well as its own pay body
     * type, and most later channels follow the same pattern.
     */
    @POST("orders/go-pay/select")
    Observable<Response<BookResponse>> selectGopay(
            @Header("memberid") String memberId,
            @Body SelectGopayBody selectGopayBody);

    @POST("orders/go-pay/pay")
    Observable<Response<BookResponse>> payGopay(
            @Header("memberid") String memberId,
            @Body PayGopayBody payGopayBody);

    @POST("orders/dana/select")
    Observable<Response<BookResponse>> selectDana(
            @Header("memberid") String memberId,
            @Body SelectDanaBody selectDanaBody);

    @POST("orders/dana/pay")
    Observable<Response<BookResponse>> payDana(
            @Header("memberid") String memberId,
            @Body PayDanaBody payDanaBody);

    @POST("orders/cashbac/select")
    Observable<Response<BookResponse>> selectCashbac(
            @Header("memberid") String memberId,
            @Body SelectCashbacBody selectCashbacBody);

    @POST("orders/cashbac/pay")
    Observable<Response<BookResponse>> payCashbac(
            @Header("memberid") String memberId,
            @Body PayCashbacBody payCashbacBody);

    @POST("orders/credit-card/select")
    Observable<Response<BookResponse>> selectCreditCard(
            @Header("memberid") String memberId,
            @Body SelectCreditCardBody selectCreditCardBody);

    @POST("orders/credit-card/pay")
    Observable<Response<BookResponse>> payCreditCard(
            @Header("memberid") String memberId,
            @Body PayCreditCardBody payCreditCardBody);

    /**
     * The bank-transfer pay endpoint is declared here, apart from its select counterpart further
     * down; the order of declarations has no effect on the requests.
     */
    @POST("orders/bank-transfer/pay")
    Observable<Response<BookResponse>> payBankTransfer(
            @Header("memberid") String memberId,
            @Body PayBankBody payBankBody);

    /**
     * Sends no memberid header and uses a path outside orders/, so only BookSnackBody goes with
     * the request.
     */
    @POST("conce/book")
    Observable<Response<BookResponse>> bookSnack(
            @Body BookSnackBody bookSnackBody);

    /**
     * Validate and select take the same OrderVoucherBody type, so one instance can be sent to
     * both; pay takes OrderVoucherPayBody instead.
     */
    @POST("orders/voucher/validate")
    Observable<Response<BookResponse>> validateVoucher(
            @Header("memberid") String memberId,
            @Body OrderVoucherBody orderVoucherBody);

    @POST("orders/voucher/select")
    Observable<Response<BookResponse>> selectVoucher(
            @Header("memberid") String memberId,
            @Body OrderVoucherBody orderVoucherBody);

    @POST("orders/voucher/pay")
    Observable<Response<BookResponse>> payVoucher(
            @Header("memberid") String memberId,
            @Body OrderVoucherPayBody orderVoucherPayBody);

    /**
     * Validate and pay take OrderCouponBody, while select and select-uncheck take the generic
     * SelectOrderBody.
     */
    @POST("orders/coupon/validate")
    Observable<Response<BookResponse>> validateCoupon(
            @Header("memberid") String memberId,
            @Body OrderCouponBody orderVoucherPayBody);

    @POST("orders/coupon/select")
    Observable<Response<BookResponse>> selectCoupon(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    /**
     * Uses the same body and header as selectCoupon; the two differ only in the select-uncheck
     * path.
     */
    @POST("orders/coupon/select-uncheck")
    Observable<Response<BookResponse>> selectCouponUncheck(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/coupon/pay")
    Observable<Response<BookResponse>> payCoupon(
            @Header("memberid") String memberId,
            @Body OrderCouponBody orderCouponBody);

    /**
     * The only GET in this interface: the numeric id goes into the path, so orderId 1234 yields
     * GET orders/1234.
     */
    @GET("orders/{orderID}")
    Observable<Response<BookResponse>> getOrder(
            @Header("memberid") String memberId,
            @Path("orderID") int orderId);

    @POST("orders/alfamart/select")
    Observable<Response<BookResponse>> selectAlfamart(
            @Header("memberid") String memberId,
            @Body SelectAlfamartBody alfamartBody);

    @POST("orders/alfamart/pay")
    Observable<Response<BookResponse>> payAlfamart(
            @Header("memberid") String memberId,
            @Body PayAlfamartBody payAlfamartBody);

    @POST("orders/bank-transfer/select")
    Observable<Response<BookResponse>> selectBankTransfer(
            @Header("memberid") String memberId,
            @Body SelectBankBody bankBody);

    @POST("orders/indomaret/select")
    Observable<Response<BookResponse>> selectIndomaret(
            @Header("memberid") String memberId,
            @Body SelectIndomaretBody selectIndomaretBody);

    @POST("orders/indomaret/pay")
    Observable<Response<BookResponse>> payIndomaret(
            @Header("memberid") String memberId,
            @Body PayIndomaretBody payIndomaretBody);

    /**
     * Both insurance calls send no memberid header and reuse SelectOrderBody; they differ only in
     * the select-uncheck or select path.
     */
    @POST("orders/insurance/select-uncheck")
    Observable<Response<BookResponse>> selectInsuranceUncheck(
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/insurance/select")
    Observable<Response<BookResponse>> selectInsurance(
            @Body SelectOrderBody selectOrderBody);

    /**
     * Posts to orders/cancel with the generic SelectOrderBody that several select calls also use,
     * plus the member header.
     */
    @POST("orders/cancel")
    Observable<Response<BookResponse>> cancelOrder(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/kredivo/select")
    Observable<Response<BookResponse>> selectKredivo(
            @Header("memberid") String memberId,
            @Body SelectKredivoBody selectKredivoBody);

    @POST("orders/kredivo/pay")
    Observable<Response<BookResponse>> payKredivo(
            @Header("memberid") String memberId,
            @Body PayKredivoBody payKredivoBody);

    /**
     * Like the first channel above, this one selects with SelectOrderBody and pays with its own
     * body type.
     */
    @POST("orders/cgv-point/select")
    Observable<Response<BookResponse>> selectCgvPoint(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/cgv-point/pay")
    Observable<Response<BookResponse>> payCgvPoint(
            @Header("memberid") String memberId,
            @Body PayCGVPointBody payCGVPointBody);
}
