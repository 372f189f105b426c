/*
 * Runs the payment step for a stored order: it loads the list of other payment options and sends
 * either a create or a select request to paymentApi, picked by a code string "1" to "6". Each
 * request is built from member data in ProfileCache and the order id in BookingCache. Each success
 * writes the returned order back into BookingCache before the view hears of it. createPayment and
 * loadPaymentDetail act only when a view is attached and isReady(), and callbacks check getView()
 * again. All twelve request methods share one status rule: 200 with a body succeeds, 500 checks
 * for an expired token, others go to showError.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.contract.PaymentMethodView;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.interactor.OtherPaymentRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

/**
 * Extends ViewReference<PaymentMethodView>, so every view call below goes through getView(), and
 * each one is guarded against a null result.
 */
public class PaymentPresenter extends ViewReference<PaymentMethodView> {

    /**
     * Backs both getOtherPayments and loadOtherPayments; the presenter keeps no copy of the list
     * itself.
     */
    private OtherPaymentRepository paymentRepository;
    /**
     * Holds the current order. Every request method reads its id from here, and every successful
     * reply replaces it with the order the server sends back.
     */
    private BookingCache bookingStore;
    /**
     * All create and select requests go through this object; the presenter only supplies an
     * observer and the arguments.
     */
    private BookingPresenter paymentApi;
    /**
     * The request methods call getProfile().getMemberData() with no null check, so a profile with
     * member data must be cached before createPayment or loadPaymentDetail sends anything.
     */
    private ProfileCache sessionManager;

    public PaymentPresenter(
            OtherPaymentRepository paymentRepository,
            BookingCache bookingStore,
            BookingPresenter paymentApi,
            ProfileCache sessionManager) {

        this.paymentRepository = paymentRepository;
        this.bookingStore = bookingStore;
        this.paymentApi = paymentApi;
        this.sessionManager = sessionManager;
    }

    /**
     * Returns the repository's current items directly, without starting a load.
     */
    public List<OtherPaymentItem> getOtherPayments(){
        return paymentRepository.getItems();
    }

    /**
     * Passes three callbacks in the order response, failure, completion. The completion callback
     * is empty, so the response callback is the only place the list reaches the view.
     */
    public void loadOtherPayments(){
        paymentRepository.loadOtherPayments(
                otherPaymentsResult -> {
                    if (getView() != null) {
                        // Only a code() of 200 with a non-null body() reaches showOtherPayments. A 200
                        // with a null body() shows nothing at all.
                        if (otherPaymentsResult.code() == 200) {
                            if (otherPaymentsResult.body() != null) {
                                getView().showOtherPayments(otherPaymentsResult.body().getData());

                            }
                        } else {
                            // Unlike the payment requests, this path never checks for token
                            // expiry. Every code() other than 200, including 500, goes to showError.
                            // The message falls back to "" when reading the error body throws.
                            String errorString;
                            try {
                                errorString = Utils.getErrorResponse(otherPaymentsResult.errorBody().string(), otherPaymentsResult.message());
                            } catch (Exception e) {
                                e.printStackTrace();
                                errorString = "";
                            }
                            getView().showError(errorString, otherPaymentsResult.code());
                        }
                    }
                }, throwable -> {
                    // A failed call, as opposed to an error status, shows the Throwable's message
                    // and nothing else.
                    if (getView() != null) {
                        getView().showMessage(throwable.getMessage());
                    }
                }, () -> {

                });
    }

    /**
     * Starts a payment for the stored order through one of six create calls on paymentApi. The
     * first switch turns "1" to "6" into 0 to 5 and the second runs the matching request; for
     * example "3" becomes 2 and runs the third request method below.
     */
    public void createPayment(String paymentCode){
        // If no view is attached or it isn't ready, the call returns without sending anything and
        // without telling the view.
        if(getView() != null && getView().isReady()) {
            // Codes "1" to "6": Gojek, Cashbac, Alfamart, Indomaret, Dana, Kredivo
            int code = -1;
            switch (paymentCode) {
                case "1":
                    code = 0;
                    break;
                case "2":
                    code = 1;
                    break;
                case "3":
                    code = 2;
                    break;
                case "4":
                    code = 3;
                    break;
                case "5":
                    code = 4;
                    break;
                case "6":
                    code = 5;
                    break;
            }
            // Any paymentCode outside "1" to "6", such as "7" or "", leaves code at -1, matches no
            // case and sends nothing.
            switch (code) {
                case 0:
                    requestGopayPayment();
                    break;
                case 1:
                    requestCashbacPayment();
                    break;
                case 2:
                    requestAlfamartPayment();
                    break;
                case 3:
                    requestIndomaretPayment();
                    break;
                case 4:
                    requestDanaPayment();
                    break;
                case 5:
                    requestKredivoPayment();
                    break;
            }
        }
    }

    /**
     * Uses the same "1" to "6" into 0 to 5 mapping as createPayment, but each branch runs a select
     * request instead. Select requests send only the member number and order id, and success calls
     * onPaymentMethodSelected instead of passing a link and label.
     */
    public void loadPaymentDetail(String paymentCode){
        // The same attached-and-ready gate as createPayment; without it no request is sent.
        if(getView() != null && getView().isReady()) {
            int code = -1;
            switch (paymentCode) {
                case "1":
                    code = 0;
                    break;
                case "2":
                    code = 1;
                    break;
                case "3":
                    code = 2;
                    break;
                case "4":
                    code = 3;
                    break;
                case "5":
                    code = 4;
                    break;
                case "6":
                    code = 5;
                    break;
            }
            // An unknown code, for example "0", stays -1 here too and runs no request.
            switch (code) {
                case 0:
                    requestMandiriPayment();
                    break;
                case 1:
                    requestShopeePayPayment();
                    break;
                case 2:
                    requestOvoPayment();
                    break;
                case 3:
                    requestBniPayment();
                    break;
                case 4:
                    requestBcaPayment();
                    break;
                case 5:
                    requestPermataPayment();
                    break;
            }
        }
    }

    /**
     * Creates the payment with seven arguments: member number, order id, grade code, tier, name,
     * phone and email. They are evaluated when this call is made, so the values sent are those
     * cached at that moment, not at response time.
     */
    private void requestAlfamartPayment(){
        paymentApi.payAlfamart(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The response comes back later, so the view is read again and may be null
                        // by then; a failure with no view is dropped.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> o) {
                        if (getView() != null) {
                            if (o.code() == 200) {
                                if (o.body() != null) {
                                    // On success with a non-null body(), the returned order data
                                    // replaces the stored one. The view then gets an empty link,
                                    // false and the label "Alfamart". With a null body(), nothing
                                    // happens.
                                    bookingStore.setOrderData(o.body().getData());
                                    getView().onPaymentCreated("", false, "Alfamart");
                                }
                            } else if (o.code() == 500) {
                                // Only a 500 is checked for the token-expired text. If reading the
                                // body or parsing the message throws, the catch prints the trace
                                // and the view sees nothing.
                                try {
                                    String message = Utils.getErrorResponse(o.errorBody().string(), o.message());
                                    if (message.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(message, o.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Every code() other than 200 and 500 always reaches showError. The
                                // message stays "" when the error body can't be read, and code() is
                                // still passed along.
                                String message = "";
                                try {
                                    message = Utils.getErrorResponse(o.errorBody().string(), o.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(message, o.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId(),
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD(),
                sessionManager.getProfile().getMemberData().getMemberName(),
                sessionManager.getProfile().getMemberData().getPhoneNumber(),
                sessionManager.getEmail()
        );
    }

    /**
     * Same create flow and arguments as the other create requests. What differs is the paymentApi
     * call and what the view receives on success.
     */
    private void requestCashbacPayment(){
        paymentApi.payCashback(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Storing first matters: the link passed on the next line is
                                    // read back from bookingStore, so it comes from the order just
                                    // returned, not the one that was sent.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentCreated(bookingStore.getOrderData().getCashbac_deeplink(), true, "Cashbac");
                                }

                            } else if (response.code() == 500) {
                                // Only status 500 can trigger onTokenExpired. A 401, for example,
                                // falls to the else branch and is shown as an ordinary error with
                                // its code.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // error starts as "" so showError still runs with the response
                                // code even when errorBody() can't be read or parsed.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId(),
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD(),
                sessionManager.getProfile().getMemberData().getMemberName(),
                sessionManager.getProfile().getMemberData().getPhoneNumber(),
                sessionManager.getEmail()
        );
    }

    /**
     * Create request whose success hands the view the checkout URL of the returned order with
     * false, where the deeplink cases pass true.
     */
    private void requestDanaPayment(){
        paymentApi.payDana(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures reported through onError show the
                        // Throwable's message when the view is still present.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // The order is replaced before getDana_checkouturl() is read
                                    // on the next line, so the URL belongs to the newly returned
                                    // order.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentCreated(bookingStore.getOrderData().getDana_checkouturl(), false, "Dana");
                                }
                            } else if (response.code() == 500) {
                                // A failure while reading or parsing the body ends in the catch,
                                // which prints the trace and leaves the view unchanged, so a
                                // broken 500 shows nothing.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Every code other than 200 and 500 reaches showError, with "" as
                                // the message when the body read throws.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId(),
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD(),
                sessionManager.getProfile().getMemberData().getMemberName(),
                sessionManager.getProfile().getMemberData().getPhoneNumber(),
                sessionManager.getEmail()
        );
    }

    /**
     * Mirrors the cashback create flow: success passes a deeplink taken from the refreshed order,
     * true, and a label.
     */
    private void requestGopayPayment(){
        paymentApi.payGopay(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shown only while a view is attached; otherwise the failure is dropped.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Replacing the order before reading getGopay_deeplink() means
                                    // the link comes from this reply; reading it first would give
                                    // the old order's value.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentCreated(bookingStore.getOrderData().getGopay_deeplink(), true, "Gojek");
                                }
                            } else if (response.code() == 500) {
                                // Same 500 handling as the other requests: exact match on the
                                // token-expired text calls onTokenExpired, any other message calls
                                // showError with 500.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The empty default keeps showError reachable when errorBody()
                                // throws, so the view still learns the status code.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId(),
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD(),
                sessionManager.getProfile().getMemberData().getMemberName(),
                sessionManager.getProfile().getMemberData().getPhoneNumber(),
                sessionManager.getEmail()
        );
    }

    /**
     * Create request whose success, like the third one, passes an empty link and false, so the
     * view gets a label but no address from this call.
     */
    private void requestIndomaretPayment(){
        paymentApi.payIndomaret(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures outside the HTTP response arrive here and show their message
                        // when a view exists.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> o) {
                        if (getView() != null) {
                            if (o.code() == 200) {
                                if (o.body() != null) {
                                    // The returned order still replaces the stored one even though
                                    // nothing from it is passed to the view.
                                    bookingStore.setOrderData(o.body().getData());
                                    getView().onPaymentCreated("", false, "Indomaret");
                                }

                            } else if (o.code() == 500) {
                                // Token expiry is recognised only on status 500 with the exact
                                // message text; a different wording goes to showError.
                                try {
                                    String message = Utils.getErrorResponse(o.errorBody().string(), o.message());
                                    if (message.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(message, o.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any non-200, non-500 code goes to showError; message falls back
                                // to "" when the body can't be read.
                                String message = "";
                                try {
                                    message = Utils.getErrorResponse(o.errorBody().string(), o.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(message, o.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId(),
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD(),
                sessionManager.getProfile().getMemberData().getMemberName(),
                sessionManager.getProfile().getMemberData().getPhoneNumber(),
                sessionManager.getEmail()
        );
    }

    /**
     * Last create request: success passes the returned order's checkout URL with false, the same
     * pattern as the fifth request.
     */
    private void requestKredivoPayment(){
        paymentApi.payKredivo(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in every request here, onError shows only the message and never calls
                        // onTokenExpired.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // bookingStore is updated before getKredivo_checkouturl() is
                                    // read, so the URL comes from the reply just received.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentCreated(bookingStore.getOrderData().getKredivo_checkouturl(), false, "Kredivo");
                                }
                            } else if (response.code() == 500) {
                                // If the error body can't be read or parsed, nothing is shown for
                                // this 500 and only the stack trace is printed.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // error defaults to "" so the view still gets showError with the
                                // status code when reading the body fails.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId(),
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD(),
                sessionManager.getProfile().getMemberData().getMemberName(),
                sessionManager.getProfile().getMemberData().getPhoneNumber(),
                sessionManager.getEmail()
        );
    }

    /**
     * Select request for the stored order, sending only the member number and order id. It runs
     * for paymentCode "3" in loadPaymentDetail. Success stores the returned order and calls
     * onPaymentMethodSelected with no arguments.
     */
    private void requestOvoPayment(){
        paymentApi.selectAlfamart(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A dropped connection or similar failure shows its message when the view
                        // is still attached.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Nothing is passed to the view, so the replaced order in
                                    // bookingStore is the only place this reply's data ends up.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentMethodSelected();
                                }
                            } else if (response.code() == 500) {
                                // 500 with the exact token-expired text calls onTokenExpired; any
                                // other 500 message is shown with code 500.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Other codes, for example 400, go to showError; the message is ""
                                // when reading the body throws.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId()
        );
    }

    /**
     * Select request run for paymentCode "2". Like every select request it needs a cached profile
     * and order, and on success it updates bookingStore and calls onPaymentMethodSelected.
     */
    private void requestShopeePayPayment(){
        paymentApi.selectCashback(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may be gone by the time the failure arrives, hence the null
                        // check.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // With a 200 and a null body the order is left as it was and
                                    // the view gets no callback.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentMethodSelected();
                                }
                            } else if (response.code() == 500) {
                                // If Utils.getErrorResponse or the body read throws, the catch
                                // prints the trace and this 500 produces no view call.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The "" default means showError always runs for codes other than
                                // 200 and 500, even with an unreadable body.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId()
        );
    }

    /**
     * Select request run for paymentCode "5", sending the member number and order id only. Success
     * stores the returned order and calls onPaymentMethodSelected.
     */
    private void requestBcaPayment(){
        paymentApi.selectDana(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP response; only the message reaches
                        // the view.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // setOrderData runs before the view is told, so whatever the
                                    // view reads from BookingCache afterwards is the new order.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentMethodSelected();
                                }
                            } else if (response.code() == 500) {
                                // Token expiry is detected only on status 500 with the exact
                                // message; other 500s become showError with 500.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any code other than 200 and 500 reaches showError, with "" when
                                // the body read fails.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId()
        );
    }

    /**
     * Select request run for paymentCode "1", the first case in loadPaymentDetail. It sends only
     * the member number and order id.
     */
    private void requestMandiriPayment(){
        paymentApi.selectGopay(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shown only while getView() is non-null; a late failure with no view is
                        // dropped.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // The stored order is replaced before onPaymentMethodSelected,
                                    // so the view sees the updated order if it reads BookingCache.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentMethodSelected();
                                }
                            } else if (response.code() == 500) {
                                // A body read or parse failure here only prints the trace, leaving
                                // the view without any error.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The empty default keeps the showError call, with the status
                                // code, even when the error body can't be read.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId()
        );
    }

    /**
     * Select request run for paymentCode "4". Like the other select requests it passes only the
     * member number and order id.
     */
    private void requestBniPayment(){
        paymentApi.selectIndomaret(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures with no HTTP response show the Throwable's message when a view
                        // is attached.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // A 200 with a null body skips both the store and the view
                                    // callback.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentMethodSelected();
                                }
                            } else if (response.code() == 500) {
                                // Only an exact match on the token-expired text calls
                                // onTokenExpired; any other 500 message is shown as an error.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // For any other code the view gets showError with that code, and
                                // "" when the body read throws.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId()
        );
    }

    /**
     * Select request run for paymentCode "6", the last case in loadPaymentDetail. Success updates
     * bookingStore and calls onPaymentMethodSelected.
     */
    private void requestPermataPayment(){
        paymentApi.selectKredivo(
                new DisposableObserver<Response<BookResponse>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As elsewhere, a failure reported here never triggers onTokenExpired,
                        // only showMessage.
                        if (getView() != null) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<BookResponse> response) {
                        if (getView() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // The reply's order overwrites the stored one first, so the
                                    // view's follow-up sees the new state.
                                    bookingStore.setOrderData(response.body().getData());
                                    getView().onPaymentMethodSelected();
                                }
                            } else if (response.code() == 500) {
                                // When reading or parsing the body throws, the trace is printed
                                // and this 500 leaves the view unchanged.
                                try {
                                    String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showError(error, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // error defaults to "" so any code other than 200 and 500, such as
                                // 422, still reaches showError with that code.
                                String error = "";
                                try {
                                    error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getView().showError(error, response.code());
                            }
                        }
                    }
                },
                sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingStore.getOrderData().getId()
        );
    }
}
