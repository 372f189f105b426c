/*
 * Drives the pending-order and point-payment steps of a booking, with the current order kept in
 * BookingCache. confirmBooking sends the member number and the cached order's id, and a 200 reply
 * replaces the cached order before onPendingOrderLoaded. submitPointPayment sends the same ids
 * plus the joined card entry dates, the payment method and the member's grade and tier codes, and
 * on 200 again replaces the cached order before onBookingSubmitted. Both read the profile and the
 * cached order when called, so both must be set beforehand.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.BookingView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class BookingPresenter2 extends ViewReference<BookingView> {

    private BookingPresenter bookingService;
    private ProfileCache sessionManager;
    /**
     * Holds the order whose id both requests send; each successful reply overwrites it, so a later
     * call uses the id from the newest reply.
     */
    private BookingCache bookingCache;

    public BookingPresenter2(BookingPresenter bookingService, ProfileCache sessionManager, BookingCache bookingCache) {
        this.bookingService = bookingService;
        this.sessionManager = sessionManager;
        this.bookingCache = bookingCache;
    }

    /**
     * Gives the view the cached profile without making a request.
     */
    public ProfileModel getProfile() {
        return sessionManager.getProfile();
    }

    public void submitPointPayment(String payment_method) {
        // Join the cards' entry dates into a comma-separated list
        StringBuilder cardNumber = new StringBuilder();
        for (CardData data : sessionManager.getProfile().getFilteredCardData()) {
            cardNumber.append(data.getDateEntered()).append(",");
        }

        String filteredCardNumber = cardNumber.toString();
        // Drops the trailing comma: entries A and B give "A,B," and then "A,B". The length check
        // keeps an empty card list as "" instead of calling substring(0, -1), which would throw.
        if (filteredCardNumber.length() > 0) {
            filteredCardNumber = filteredCardNumber.substring(0, filteredCardNumber.length() - 1);
        }

        // All arguments, including the cached order id and the grade and tier codes, are evaluated
        // before the request is made, so a null profile or null order data throws here rather than
        // in a callback.
        bookingService.payCgvPoint(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        // A 200 with a null body neither updates the cache nor notifies the view.
                        if (response.body() != null) {
                            // The cache is written before onBookingSubmitted, so the view can read
                            // the returned order data in that callback.
                            bookingCache.setOrderData(response.body().getData());
                            getView().onBookingSubmitted();
                        }
                    } else {
                        // A 500 that fails to parse is only printed; other codes fall back to an
                        // empty message and still reach showError.
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.code());
                        }
                    }
                }
            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingCache.getOrderData().getId(),
                filteredCardNumber, payment_method,
                sessionManager.getProfile().getMemberData().getMemberGradeCode(),
                sessionManager.getProfile().getMemberData().getmBRTIERCD());
    }

    public void confirmBooking() {
        // Sends the member number and the id of the order already in BookingCache; the reply's
        // data then replaces that order.
        bookingService.selectOrderPending(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // onPendingOrderLoaded runs only after the cache holds the returned
                            // order.
                            bookingCache.setOrderData(response.body().getData());
                            getView().onPendingOrderLoaded();
                        }
                    } else {
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.code());
                        }
                    }
                }
            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(),
                bookingCache.getOrderData().getId());
    }
}
