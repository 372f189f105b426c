/*
 * Sends booking and payment requests for an order to the BookingApi service and delivers each
 * reply to an observer supplied by the caller. Each public method builds a request body from its
 * arguments, usually the order id plus buyer or payment fields. It hands that body to a private
 * request helper that calls one service method. It then subscribes the caller's
 * DisposableObserver, with the network work on a new thread and results on the Android main
 * thread. The observer is finally passed to addDisposable from ApiServiceBase and that call's
 * result is returned. Nothing in this class enforces an order between the select, validate, book
 * and pay calls.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.BookingApi;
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
import com.lanbetec.blitzandapp1.model.BookSeatItem;
import com.lanbetec.blitzandapp1.model.VoucherInput;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Declares no fields. Everything passed in at construction goes to ApiServiceBase, and every
 * request reaches the network through its getService().
 */
public class BookingPresenter extends ApiServiceBase<BookingApi> {

    /**
     * The context, token store and interceptor are forwarded to ApiServiceBase. The public methods
     * still take the token as an explicit per-call argument instead of reading it here.
     */
    public BookingPresenter(Context context, TokenStore store, AuthInterceptor interceptor) {
        super(context, store, interceptor);
    }

    /**
     * Each private helper wraps exactly one BookingApi call. The identity map passes every
     * Response through unchanged, so the element type stays Response<BookResponse> and both the
     * HTTP status and the body reach the observer untouched.
     */
    private Observable<Response<BookResponse>> requestPayAlfamart(String token, PayAlfamartBody body) {
        return getService().payAlfamart(token, body).map(response -> response);
    }

    /**
     * Reaches the service's payBankTransfer method; the bank code and transfer details travel
     * inside PayBankBody.
     */
    private Observable<Response<BookResponse>> requestPayBank(String token, PayBankBody body) {
        return getService().payBankTransfer(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestPayCgvPay(String token, PayCGVPayBody body) {
        return getService().payCgvPay(token, body).map(response -> response);
    }

    /**
     * Reaches payCgvPoint. The token goes as a separate argument, while the body carries only the
     * order id and buyer details.
     */
    private Observable<Response<BookResponse>> requestPayCgvPoint(String token, PayCGVPointBody body) {
        return getService().payCgvPoint(token, body).map(response -> response);
    }

    /**
     * The body class and service method are spelled Cashbac while this helper says Cashback.
     * payCashback is the public entry point that reaches it.
     */
    private Observable<Response<BookResponse>> requestPayCashback(String token, PayCashbacBody body) {
        return getService().payCashbac(token, body).map(response -> response);
    }

    /**
     * Reaches the service's payCoupon method. requestCouponApply sends the same OrderCouponBody
     * type to validateCoupon instead.
     */
    private Observable<Response<BookResponse>> requestOrderCoupon(String token, OrderCouponBody body) {
        return getService().payCoupon(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestPayCreditCard(String token, PayCreditCardBody body) {
        return getService().payCreditCard(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestPayDana(String token, PayDanaBody body) {
        return getService().payDana(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestPayGopay(String token, PayGopayBody body) {
        return getService().payGopay(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestPayIndomaret(String token, PayIndomaretBody body) {
        return getService().payIndomaret(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestPayKredivo(String token, PayKredivoBody body) {
        return getService().payKredivo(token, body).map(response -> response);
    }

    /**
     * Sends OrderVoucherPayBody to payVoucher, separate from validateVoucher and selectVoucher,
     * which both take the plainer OrderVoucherBody.
     */
    private Observable<Response<BookResponse>> requestVoucherPay(String token, OrderVoucherPayBody body) {
        return getService().payVoucher(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectAlfamart(String token, SelectAlfamartBody body) {
        return getService().selectAlfamart(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectBank(String token, SelectBankBody body) {
        return getService().selectBankTransfer(token, body).map(response -> response);
    }

    /**
     * Reaches selectCgvPay, with a body that holds only the order id.
     */
    private Observable<Response<BookResponse>> requestSelectOrder(String token, SelectOrderBody body) {
        return getService().selectCgvPay(token, body).map(response -> response);
    }

    /**
     * Reaches selectCgvPoint with the same order-id-only body as requestSelectOrder; only the
     * service method differs.
     */
    private Observable<Response<BookResponse>> requestSelectOrderPending(String token, SelectOrderBody body) {
        return getService().selectCgvPoint(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectCashback(String token, SelectCashbacBody body) {
        return getService().selectCashbac(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectCreditCard(String token, SelectCreditCardBody body) {
        return getService().selectCreditCard(token, body).map(response -> response);
    }

    /**
     * The only helper without a body: the order id goes straight to getOrder alongside the token.
     */
    private Observable<Response<BookResponse>> requestTicket(String token, int order_id) {
        return getService().getOrder(token, order_id).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectDana(String token, SelectDanaBody body) {
        return getService().selectDana(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectGopay(String token, SelectGopayBody body) {
        return getService().selectGopay(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectIndomaret(String token, SelectIndomaretBody body) {
        return getService().selectIndomaret(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestSelectKredivo(String token, SelectKredivoBody body) {
        return getService().selectKredivo(token, body).map(response -> response);
    }

    /**
     * Reaches selectCoupon with an order-id-only body. Coupon codes are not sent on this call.
     */
    private Observable<Response<BookResponse>> requestSelectOrderItems(String token, SelectOrderBody body) {
        return getService().selectCoupon(token, body).map(response -> response);
    }

    /**
     * Reaches selectVoucher, whereas requestVoucherApply sends the same body type to
     * validateVoucher.
     */
    private Observable<Response<BookResponse>> requestOrderVoucher(String token, OrderVoucherBody body) {
        return getService().selectVoucher(token, body).map(response -> response);
    }

    /**
     * Reaches selectCouponUncheck, the counterpart of the selectCoupon call in
     * requestSelectOrderItems.
     */
    private Observable<Response<BookResponse>> requestSelectOrderSchedule(String token, SelectOrderBody body) {
        return getService().selectCouponUncheck(token, body).map(response -> response);
    }

    /**
     * No token is passed to selectInsuranceUncheck; only the order-id body goes out with this
     * call.
     */
    private Observable<Response<BookResponse>> requestSelectOrderById(SelectOrderBody body) {
        return getService().selectInsuranceUncheck(body).map(response -> response);
    }

    /**
     * Reaches validateCoupon; the body carries the order id, coupon code and serial number.
     */
    private Observable<Response<BookResponse>> requestCouponApply(String token, OrderCouponBody body) {
        return getService().validateCoupon(token, body).map(response -> response);
    }

    private Observable<Response<BookResponse>> requestVoucherApply(String token, OrderVoucherBody body) {
        return getService().validateVoucher(token, body).map(response -> response);
    }

    /**
     * Reaches bookSeat with the token as a separate argument and the seat list inside the body.
     */
    private Observable<Response<BookResponse>> requestBookSeat(String token, BookSeatBody body) {
        return getService().bookSeat(token, body).map(response -> response);
    }

    /**
     * bookSnack takes no token argument, so bookSnacks places the token inside BookSnackBody
     * instead.
     */
    private Observable<Response<BookResponse>> requestBookSnack(BookSnackBody body) {
        return getService().bookSnack(body).map(response -> response);
    }

    /**
     * Reaches the service's cancelOrder method, although the helper and its public caller are
     * named for selecting.
     */
    private Observable<Response<BookResponse>> requestSelectOrderCinema(String token, SelectOrderBody body) {
        return getService().cancelOrder(token, body).map(response -> response);
    }

    /**
     * Reaches selectInsurance with no token argument, mirroring requestSelectOrderById.
     */
    private Observable<Response<BookResponse>> requestSelectOrderSession(SelectOrderBody body) {
        return getService().selectInsurance(body).map(response -> response);
    }

    /**
     * subscribeWith starts the request before addDisposable sees the observer.
     * Schedulers.newThread() creates a fresh thread for each call, and observeOn moves onNext,
     * onError and onComplete to the main thread so the observer can update views. With Retrofit's
     * RxJava adapter, a Response-typed stream delivers non-2xx statuses through onNext, so the
     * observer should check the status there; onError carries transport or conversion failures.
     */
    public Disposable payAlfamart(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                         String gender, String location, String email, String mobile,
                         String name) {
        requestPayAlfamart(token, new PayAlfamartBody(orderId, gender, location, email, mobile, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Returns whatever addDisposable gives for this observer. A DisposableObserver can be
        // subscribed only once in RxJava, so each call needs a new observer instance.
        return addDisposable(observer);
    }

    /**
     * PayBankBody gets nine values, eight of them Strings in a row. Swapping two same-typed
     * arguments still compiles, so the order here must match the body's constructor.
     */
    public Disposable payBank(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                         String transferBy, String gender, String identification,
                         String bankCode, String location,
                         String email, String mobile, String name) {
        requestPayBank(token, new PayBankBody(orderId, transferBy, gender, identification, bankCode, location, email, mobile, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Same flow as payAlfamart; the body takes an address rather than a location field.
     */
    public Disposable payCgvPay(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                       String address, String gender, String email,
                       String mobile, String name) {
        requestPayCgvPay(token, new PayCGVPayBody(orderId, address, gender, email, mobile, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Sends only the order id and buyer details; there is no address or location field for this
     * method.
     */
    public Disposable payCgvPoint(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                         String gender, String email, String mobile,
                         String name) {
        requestPayCgvPoint(token, new PayCGVPointBody(orderId, gender, email, mobile, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * mobile comes before email here, the reverse of payCgvPoint, and type is passed last into
     * PayCashbacBody.
     */
    public Disposable payCashback(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                         String gender, String mobile, String email,
                         String name, String type) {
        requestPayCashback(token, new PayCashbacBody(orderId, gender, mobile, email, name, type))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * Builds the same OrderCouponBody as applyCouponOrder but sends it to validateCoupon rather
     * than payCoupon.
     */
    public Disposable applyCoupon(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                           String couponCode, String serialNumber) {
        requestCouponApply(token, new OrderCouponBody(orderId, couponCode, serialNumber))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * items goes to OrderVoucherBody as given. This method itself does no null or empty check, so
     * an empty list is sent as is.
     */
    public Disposable updateVouchers(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                           List<VoucherInput> items) {
        requestVoucherApply(token, new OrderVoucherBody(orderId, items))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * branchId is a long while orderId is an int. The seat items list and schedule code are passed
     * through to BookSeatBody unchanged.
     */
    public Disposable bookSeat(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                      long branchId, String scheduleCode, List<BookSeatItem> seatItems) {
        requestBookSeat(token, new BookSeatBody(orderId, branchId, scheduleCode, seatItems))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * The token is the first BookSnackBody constructor argument here, not a separate call
     * argument. The map of snack entries with Integer values comes before scheduleCode in that
     * constructor, the reverse of this method's parameter order.
     */
    public Disposable bookSnacks(DisposableObserver<Response<BookResponse>> observer, String token,
                       String scheduleCode, HashMap<String, Integer> items) {
        requestBookSnack(new BookSnackBody(token,items,scheduleCode))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Goes through requestSelectOrderCinema to cancelOrder; cancelBooking delegates here, so
     * changing this also changes cancelBooking.
     */
    public Disposable selectOrderCinema(DisposableObserver<Response<BookResponse>> observer, String token,
                                    int orderId) {
        requestSelectOrderCinema(token, new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Takes no token, since the selectInsurance call it reaches has no token parameter.
     */
    public Disposable selectOrderSession(DisposableObserver<Response<BookResponse>> observer, int orderId) {
        requestSelectOrderSession(new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Fetches the order by id through getOrder and builds no body.
     */
    public Disposable selectTicket(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestTicket(token, orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Card fields go into PayCreditCardBody in this order: BIN, card number, expiry year, expiry
     * month, CVV and bank, then buyer details. Year precedes month, and all of them are Strings,
     * so the compiler will not catch a swap.
     */
    public Disposable payCreditCard(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                           String binNumber, String cardNumber, String expiredYear,
                           String expiredMonth, String cvv, String bank, String gender,
                           String mobile, String email, String name) {
        requestPayCreditCard(token, new PayCreditCardBody(orderId, binNumber, cardNumber, expiredYear,
                expiredMonth, cvv, bank, gender, mobile, email, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * type comes right after the order id, followed by address and contact fields, in
     * PayDanaBody's argument order.
     */
    public Disposable payDana(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                     String type, String address,
                     String mobile, String email, String name) {
        requestPayDana(token, new PayDanaBody(orderId, type, address, mobile, email, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * userId takes the slot after the order id; the remaining fields follow payDana's address,
     * mobile, email, name order.
     */
    public Disposable payGopay(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                      String userId, String address,
                      String mobile, String email, String name) {
        requestPayGopay(token, new PayGopayBody(orderId, userId, address, mobile, email, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Same shape as payCgvPay except that mobile comes before email here.
     */
    public Disposable payIndomaret(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                          String address, String gender, String mobile,
                          String email, String name) {
        requestPayIndomaret(token, new PayIndomaretBody(orderId, address, gender, mobile, email, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * deviceType sits between gender and mobile in PayKredivoBody; the other fields follow the
     * common contact order.
     */
    public Disposable payKredivo(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                        String gender, String deviceType, String mobile,
                        String email, String name) {
        requestPayKredivo(token, new PayKredivoBody(orderId, gender, deviceType, mobile, email, name))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Reaches payVoucher with ensCode and phoneNumber added to the voucher list, unlike
     * updateVouchers and applyMemberVouchers.
     */
    public Disposable applyVouchers(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                              List<VoucherInput> voucherItems, String ensCode, String phoneNumber) {
        requestVoucherPay(token, new OrderVoucherPayBody(orderId, voucherItems, ensCode, phoneNumber))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Sends only the order id to selectAlfamart.
     */
    public Disposable selectAlfamart(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectAlfamart(token, new SelectAlfamartBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * The bank code travels with the order id in SelectBankBody.
     */
    public Disposable selectBank(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                        String bankCode) {
        requestSelectBank(token, new SelectBankBody(orderId, bankCode))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Goes through requestSelectOrder, which reaches selectCgvPay.
     */
    public Disposable selectOrder(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectOrder(token, new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Goes through requestSelectOrderPending, which reaches selectCgvPoint.
     */
    public Disposable selectOrderPending(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectOrderPending(token, new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Order id only, sent to selectCashbac.
     */
    public Disposable selectCashback(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectCashback(token, new SelectCashbacBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Like selectBank, it sends a bank code with the order id, but to selectCreditCard.
     */
    public Disposable selectCreditCard(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                              String bankCode) {
        requestSelectCreditCard(token, new SelectCreditCardBody(orderId, bankCode))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Order id only, sent to selectDana.
     */
    public Disposable selectDana(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectDana(token, new SelectDanaBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Order id only, sent to selectGopay.
     */
    public Disposable selectGopay(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectGopay(token, new SelectGopayBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Order id only, sent to selectIndomaret.
     */
    public Disposable selectIndomaret(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectIndomaret(token, new SelectIndomaretBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Order id only, sent to selectKredivo.
     */
    public Disposable selectKredivo(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectKredivo(token, new SelectKredivoBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Goes through requestSelectOrderItems, which reaches selectCoupon.
     */
    public Disposable selectOrderItems(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectOrderItems(token, new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Sends the voucher list to selectVoucher. updateVouchers sends the same body shape to
     * validateVoucher.
     */
    public Disposable applyMemberVouchers(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                          List<VoucherInput> voucherItems) {
        requestOrderVoucher(token, new OrderVoucherBody(orderId, voucherItems))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Sends the coupon body to payCoupon; applyCoupon sends an identical body to validateCoupon.
     */
    public Disposable applyCouponOrder(DisposableObserver<Response<BookResponse>> observer, String token, int orderId,
                                         String couponCode, String serialNumber) {
        requestOrderCoupon(token, new OrderCouponBody(orderId, couponCode, serialNumber))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Goes through requestSelectOrderSchedule, which reaches selectCouponUncheck.
     */
    public Disposable selectOrderSchedule(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        requestSelectOrderSchedule(token, new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * Takes no token and reaches selectInsuranceUncheck; getBooking delegates here.
     */
    public Disposable selectOrderById(DisposableObserver<Response<BookResponse>> observer, int orderId) {
        requestSelectOrderById(new SelectOrderBody(orderId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        return addDisposable(observer);
    }

    /**
     * The snack order cancel under the name the snack screen calls (same request as
     * selectOrderCinema: POST orders/cancel).
     */
    public Disposable cancelBooking(DisposableObserver<Response<BookResponse>> observer, String token, int orderId) {
        // Returns selectOrderCinema's Disposable directly, so the observer takes the same
        // subscription and addDisposable path with no extra work.
        return selectOrderCinema(observer, token, orderId);
    }

    /**
     * The insurance uncheck under the name the payment page calls (same request as selectOrderById:
     * POST orders/insurance/select-uncheck).
     */
    public Disposable getBooking(DisposableObserver<Response<BookResponse>> observer, int orderId) {
        // Returns selectOrderById's Disposable directly; the observer is subscribed and registered
        // exactly as there.
        return selectOrderById(observer, orderId);
    }

    /**
     * Must stay consistent with the BookingApi type argument in the extends clause, since every
     * helper calls BookingApi methods on getService().
     */
    @Override
    public Class<BookingApi> getServiceClass() {
        return BookingApi.class;
    }
}
