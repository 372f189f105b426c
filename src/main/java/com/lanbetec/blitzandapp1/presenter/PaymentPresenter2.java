/*
 * Drives the payment step of a booking. It loads the booking, the bank list and the other payment
 * options, confirms the order session and logs the member in again. Booking responses are written
 * into the shared bookingStore before the view is notified, and confirmBooking clears stored
 * vouchers first. The bank and other-payment lists come from repositories that take result, error
 * and completion lambdas. Those repositories also hand out held lists through getBankItems and
 * getOtherPaymentItems. The observer-based calls treat a 500 carrying the expired-token text as
 * session expiry; the lambda-based list loads do not.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.ProfileBankView;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.interactor.BankInteractor;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.interactor.OtherPaymentRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.List;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

/**
 * Presenter untuk modul payment
 */
public class PaymentPresenter2 extends ViewReference<ProfileBankView> {

    private BankInteractor paymentRepo;
    private ProfileCache sessionManager;
    private ProfileService authRepo;
    private OtherPaymentRepository otherPaymentRepo;
    private BookingPresenter bookingRepo;
    /**
     * Receives order data from fetchBooking and confirmBooking before the view is notified.
     */
    private BookingCache bookingStore;

    public PaymentPresenter2(BankInteractor paymentRepo,
                             ProfileCache sessionManager,
                             ProfileService authRepo,
                             OtherPaymentRepository otherPaymentRepo,
                             BookingPresenter bookingRepo,
                             BookingCache bookingStore) {
        this.paymentRepo = paymentRepo;
        this.sessionManager = sessionManager;
        this.authRepo = authRepo;
        this.otherPaymentRepo = otherPaymentRepo;
        this.bookingRepo = bookingRepo;
        this.bookingStore = bookingStore;
    }

    /**
     * Loads a booking by number. On success its data goes into bookingStore before onBookingLoaded
     * is called, so the store is already updated when the view reacts. No profile is read, so this
     * call works without a cached member.
     */
    public void fetchBooking(int bookingNo) {
        bookingRepo.getBooking(new DisposableObserver<Response<BookResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        // When code() is 200 but body() is null, neither bookingStore nor the view is
                        // touched.
                        if (bookResponseResult.body() != null) {
                            bookingStore.setOrderData(bookResponseResult.body().getData());
                            getView().onBookingLoaded();
                        }
                    } else if (bookResponseResult.code() == 500) {
                        try {
                            // The error text comes from Utils.getErrorResponse, given the
                            // errorBody string and the HTTP message. Only an exact match with the
                            // expired-token string ends the session. If reading the body throws,
                            // nothing reaches the view.
                            String errorMsg = Utils.getErrorResponse(bookResponseResult.errorBody().string(),
                                    bookResponseResult.message());

                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, bookResponseResult.code());
                            }

                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    } else {
                        // For codes other than 200 and 500, showError always fires. For example, a
                        // 403 whose body cannot be read gives showError("", 403).
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(bookResponseResult.errorBody().string(),
                                    bookResponseResult.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, bookResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, bookingNo);
    }

    public void loadBankList() {
        // A 200 counts only when both body and data are non-null. Otherwise it falls into the
        // error branch, where Retrofit's null errorBody() for a successful response makes the read
        // throw, giving showError("", 200). A 500 is shown as an ordinary error here.
        this.paymentRepo.fetchBanks((result) -> {
            if (getView() != null) {
                if (result.code() == 200 && result.body() != null && result.body().getData() != null) {
                    getView().showBankList(result.body().getData());
                } else {
                    String msg = "";
                    try {
                        msg = Utils.getErrorResponse(result.errorBody().string(),
                                result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(msg, result.code());
                }
            }
        }, (error) -> {
            if (getView() != null) {
                getView().showMessage(error.getMessage());
            }
        }, () -> {
        });
    }

    /**
     * Reads the list paymentRepo currently holds, without a request; loadBankList is the call that
     * fetches from the server.
     */
    public List<BankItem> getBankItems() {
        return this.paymentRepo.getBanks();
    }

    /**
     * Like getBankItems, reads the items otherPaymentRepo holds without a network call.
     */
    public List<OtherPaymentItem> getOtherPaymentItems() {
        return this.otherPaymentRepo.getItems();
    }

    /**
     * Confirms the booking through bookingRepo.selectOrderSession. On a 200 with a body, stored
     * vouchers are cleared, the returned order data is stored, and only then is onPaymentConfirmed
     * called.
     */
    public void confirmBooking(int bookingNo) {
        bookingRepo.selectOrderSession(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        if (result.body() != null) {
                            // Because vouchers are cleared before setOrderData, after a confirmed
                            // payment the store holds the new order data and no vouchers.
                            bookingStore.clearVouchers();
                            bookingStore.setOrderData(result.body().getData());
                            getView().onPaymentConfirmed();
                        }
                    } else if (result.code() == 500) {
                        try {
                            String errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, result.code());
                            }
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    }
                    else {
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, result.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, bookingNo);
    }

    public void loadOtherPayments() {
        // Follows the same result rules as loadBankList. A 200 needs a non-null body and data,
        // every other outcome goes to showError, and no status is treated as session expiry.
        this.otherPaymentRepo.loadOtherPayments((result) -> {
            if (getView() != null) {
                if (result.code() == 200 && result.body() != null && result.body().getData() != null) {
                    getView().showOtherPaymentList(result.body().getData());
                } else {
                    String msg = "";
                    try {
                        msg = Utils.getErrorResponse(result.errorBody().string(),
                                result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(msg, result.code());
                }
            }
        }, (error) -> {
            if (getView() != null) {
                getView().showMessage(error.getMessage());
            }
        }, () -> {
        });
    }

    /**
     * Takes no arguments, since loginWithMemberData receives only the observer. On a 200 whose
     * body has status true, the result is saved as the cached profile before onLoggedIn receives
     * it. A false status shows the server message, or "Internal Server Error" when that message is
     * null.
     */
    public void loginUser() {
        authRepo.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        // A 200 with a null body produces no view callback.
                        LoginResponse login = result.body();
                        if (login != null) {
                            if (login.isStatus()) {
                                sessionManager.setProfile(login.getResult());
                                getView().onLoggedIn(login.getResult());
                            } else {
                                String message =
                                        login.getMessage() == null ? "Internal Server Error" : login.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else if (result.code() == 500) {
                        try {
                            String errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, result.code());
                            }
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    }
                    else {
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, result.code());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
