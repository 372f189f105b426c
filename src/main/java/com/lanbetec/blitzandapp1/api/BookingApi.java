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

/**
 * Each payment method has its own "select" and "pay" endpoint, and every call returns
 * BookResponse. Most calls identify the member through the "memberid" header.
 */
public interface BookingApi {

    /**
     * Seat booking sends the chosen seats in BookSeatBody under the member header.
     */
    @POST("seats/book")
    g.b.e_2<Response<BookResponse>> bookSeat(
            @Header("memberid") String memberId,
            @Body BookSeatBody bookSeatBody);

    /**
     * CGV Pay and CGV Point selection use the shared SelectOrderBody; other methods have their own
     * select body type.
     */
    @POST("orders/cgv-pay/select")
    g.b.e_2<Response<BookResponse>> selectCgvPay(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/cgv-pay/pay")
    g.b.e_2<Response<BookResponse>> payCgvPay(
            @Header("memberid") String memberId,
            @Body PayCGVPayBody payCGVPayBody);

    @POST("orders/go-pay/select")
    g.b.e_2<Response<BookResponse>> selectGopay(
            @Header("memberid") String memberId,
            @Body SelectGopayBody selectGopayBody);

    @POST("orders/go-pay/pay")
    g.b.e_2<Response<BookResponse>> payGopay(
            @Header("memberid") String memberId,
            @Body PayGopayBody payGopayBody);

    @POST("orders/dana/select")
    g.b.e_2<Response<BookResponse>> selectDana(
            @Header("memberid") String memberId,
            @Body SelectDanaBody selectDanaBody);

    @POST("orders/dana/pay")
    g.b.e_2<Response<BookResponse>> payDana(
            @Header("memberid") String memberId,
            @Body PayDanaBody payDanaBody);

    @POST("orders/cashbac/select")
    g.b.e_2<Response<BookResponse>> selectCashbac(
            @Header("memberid") String memberId,
            @Body SelectCashbacBody selectCashbacBody);

    @POST("orders/cashbac/pay")
    g.b.e_2<Response<BookResponse>> payCashbac(
            @Header("memberid") String memberId,
            @Body PayCashbacBody payCashbacBody);

    @POST("orders/credit-card/select")
    g.b.e_2<Response<BookResponse>> selectCreditCard(
            @Header("memberid") String memberId,
            @Body SelectCreditCardBody selectCreditCardBody);

    @POST("orders/credit-card/pay")
    g.b.e_2<Response<BookResponse>> payCreditCard(
            @Header("memberid") String memberId,
            @Body PayCreditCardBody payCreditCardBody);

    /**
     * The bank-transfer pay call is declared before its select call further down; declaration
     * order has no effect.
     */
    @POST("orders/bank-transfer/pay")
    g.b.e_2<Response<BookResponse>> payBankTransfer(
            @Header("memberid") String memberId,
            @Body PayBankBody payBankBody);

    /**
     * Snack booking sends no member header.
     */
    @POST("conce/book")
    g.b.e_2<Response<BookResponse>> bookSnack(
            @Body BookSnackBody bookSnackBody);

    /**
     * Voucher validate and select share OrderVoucherBody; only pay uses OrderVoucherPayBody.
     */
    @POST("orders/voucher/validate")
    g.b.e_2<Response<BookResponse>> validateVoucher(
            @Header("memberid") String memberId,
            @Body OrderVoucherBody orderVoucherBody);

    @POST("orders/voucher/select")
    g.b.e_2<Response<BookResponse>> selectVoucher(
            @Header("memberid") String memberId,
            @Body OrderVoucherBody orderVoucherBody);

    @POST("orders/voucher/pay")
    g.b.e_2<Response<BookResponse>> payVoucher(
            @Header("memberid") String memberId,
            @Body OrderVoucherPayBody orderVoucherPayBody);

    /**
     * The body is an OrderCouponBody despite the parameter name.
     */
    @POST("orders/coupon/validate")
    g.b.e_2<Response<BookResponse>> validateCoupon(
            @Header("memberid") String memberId,
            @Body OrderCouponBody orderVoucherPayBody);

    /**
     * Coupon select and select-uncheck send the same SelectOrderBody to different paths.
     */
    @POST("orders/coupon/select")
    g.b.e_2<Response<BookResponse>> selectCoupon(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/coupon/select-uncheck")
    g.b.e_2<Response<BookResponse>> selectCouponUncheck(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/coupon/pay")
    g.b.e_2<Response<BookResponse>> payCoupon(
            @Header("memberid") String memberId,
            @Body OrderCouponBody orderCouponBody);

    /**
     * orderId is an int substituted into the path, e.g. 42 becomes "orders/42".
     */
    @GET("orders/{orderID}")
    g.b.e_2<Response<BookResponse>> getOrder(
            @Header("memberid") String memberId,
            @Path("orderID") int orderId);

    @POST("orders/alfamart/select")
    g.b.e_2<Response<BookResponse>> selectAlfamart(
            @Header("memberid") String memberId,
            @Body SelectAlfamartBody alfamartBody);

    @POST("orders/alfamart/pay")
    g.b.e_2<Response<BookResponse>> payAlfamart(
            @Header("memberid") String memberId,
            @Body PayAlfamartBody payAlfamartBody);

    @POST("orders/bank-transfer/select")
    g.b.e_2<Response<BookResponse>> selectBankTransfer(
            @Header("memberid") String memberId,
            @Body SelectBankBody bankBody);

    @POST("orders/indomaret/select")
    g.b.e_2<Response<BookResponse>> selectIndomaret(
            @Header("memberid") String memberId,
            @Body SelectIndomaretBody selectIndomaretBody);

    @POST("orders/indomaret/pay")
    g.b.e_2<Response<BookResponse>> payIndomaret(
            @Header("memberid") String memberId,
            @Body PayIndomaretBody payIndomaretBody);

    /**
     * Insurance select and uncheck carry no member header.
     */
    @POST("orders/insurance/select-uncheck")
    g.b.e_2<Response<BookResponse>> selectInsuranceUncheck(
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/insurance/select")
    g.b.e_2<Response<BookResponse>> selectInsurance(
            @Body SelectOrderBody selectOrderBody);

    /**
     * Cancelling uses the same SelectOrderBody as the select calls.
     */
    @POST("orders/cancel")
    g.b.e_2<Response<BookResponse>> cancelOrder(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/kredivo/select")
    g.b.e_2<Response<BookResponse>> selectKredivo(
            @Header("memberid") String memberId,
            @Body SelectKredivoBody selectKredivoBody);

    @POST("orders/kredivo/pay")
    g.b.e_2<Response<BookResponse>> payKredivo(
            @Header("memberid") String memberId,
            @Body PayKredivoBody payKredivoBody);

    @POST("orders/cgv-point/select")
    g.b.e_2<Response<BookResponse>> selectCgvPoint(
            @Header("memberid") String memberId,
            @Body SelectOrderBody selectOrderBody);

    @POST("orders/cgv-point/pay")
    g.b.e_2<Response<BookResponse>> payCgvPoint(
            @Header("memberid") String memberId,
            @Body PayCGVPointBody payCGVPointBody);
}
