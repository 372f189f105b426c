/*
 * Submits the booking with a coupon code and, once the server accepts it, renews the login before
 * telling the MessageView that checkout is complete. submitBooking calls
 * CouponRepository.applyCoupon. On an accepted response it caches any returned booking data in
 * BookingCache and passes the body's message to refreshSession. refreshSession calls
 * ProfileService.refreshLogin, saves the new login result into ProfileCache, and only then calls
 * onCheckoutComplete with that message. onCheckoutComplete therefore needs two successful calls in
 * sequence, and a failure in either ends in an error callback instead.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.MessageView;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.interactor.CouponRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class CheckoutPresenter extends ViewReference<MessageView> {

    /**
     * Sends the coupon-and-booking submission, the first of the two requests in a checkout.
     */
    private CouponRepository checkoutService;
    private ProfileCache userSession;
    /**
     * Renews the login after an accepted booking, the second request in a checkout.
     */
    private ProfileService authService;
    private BookingCache userRepository;

    public CheckoutPresenter(CouponRepository checkoutService, ProfileCache cache, ProfileService authService, BookingCache userRepository) {
        this.checkoutService = checkoutService;
        this.userSession = cache;
        this.authService = authService;
        this.userRepository = userRepository;

    }

    /**
     * The token parameter is not sent to refreshLogin. It is the booking response's message, held
     * by the observer and handed unchanged to onCheckoutComplete once the login renewal succeeds.
     */
    private void refreshSession(final String token) {
        authService.refreshLogin(new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> loginResponseResult) {
                if (getView() != null) {
                    if (loginResponseResult.code() == 200) {
                        LoginResponse loginResponse = loginResponseResult.body();
                        if (loginResponse != null) {
                            // A 200 with status false is shown as the body's message, or as
                            // "Internal Server Error" when that message is null. A 200 with a null
                            // body produces no callback.
                            if (loginResponse.isStatus()) {
                                // The login result is saved before onCheckoutComplete, so the view
                                // sees the renewed session in ProfileCache when it proceeds.
                                userSession.saveLoginResult(loginResponse.getResult());
                                getView().onCheckoutComplete(token);
                            } else {
                                String error = loginResponse.getMessage() == null ? "Internal Server Error" : loginResponse.getMessage();
                                getView().showError(error);
                            }
                        }
                    } else if (loginResponseResult.code() == 500) {
                        try {
                            String error = Utils.getErrorResponse(loginResponseResult.errorBody().string(), loginResponseResult.message());
                            // The session can no longer be renewed, the user has to sign in again
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onTokenExpired();
                            } else {
                                getView().showResponseError(error, loginResponseResult.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(loginResponseResult.errorBody().string(), loginResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, loginResponseResult.code());
                    }
                }
            }
        });

    }


    /**
     * The arguments after the observer are member number, coupon code and booking id. This order
     * differs from BookingPresenter3's applyCoupon, which puts the booking id before the coupon.
     */
    public void submitBooking(String couponCode) {
        checkoutService.applyCoupon(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null) {
                            // Even with a 200 from code(), the body's own status_code must also be
                            // 200 before the booking counts as accepted.
                            if (bookResponseResult.body().getStatus_code() == 200) {
                                // Missing data skips only the cache update. The session refresh
                                // and the completion still go ahead with the body's message.
                                if (bookResponseResult.body() != null && bookResponseResult.body().getData() != null) {
                                    userRepository.setBookingData(bookResponseResult.body().getData());
                                }
                                // Renew the login data before reporting the booking as done
                                refreshSession(bookResponseResult.body().getMessage());
                            } else if (bookResponseResult.code() == 500) {
                                try {
                                    String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                                    if (error.equals("Token has expired and can no longer be refreshed")) {
                                        getView().onTokenExpired();
                                    } else {
                                        getView().showResponseError(error, bookResponseResult.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any body status_code other than 200 on an HTTP 200 is shown
                                // through showError, using the body's message or "Internal Server
                                // Error" when that message is null.
                                String error = bookResponseResult.body().getMessage() == null ? "Internal Server Error" : bookResponseResult.body().getMessage();
                                getView().showError(error);
                            }
                        }
                    } else {
                        // Covers every code() value other than 200. The error is parsed from the raw
                        // body and may be left empty.
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A 500 carrying the exact token-expired text stops here. Any other 500,
                        // including one whose body could not be read, falls through to
                        // showResponseError with whatever was parsed, possibly an empty string.
                        if (bookResponseResult.code() == 500 && error.equals("Token has expired and can no longer be refreshed")) {
                            getView().onTokenExpired();
                            return;
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }
            }
        }, userSession.getProfile().getMemberData().getMemberNo(), couponCode, userRepository.getBooking().getId());
    }
}
