/*
 * Pays for the order held in BookingCache and routes the result to the attached PaymentStatusView.
 * submitBooking sends a card id and CCV together with the member's details from ProfileCache.
 * submitBookingById sends only the member number, order id and card id. Both read the profile and
 * the cached order when the call is made, so both must already be present. The two observers
 * handle responses the same way: a 200 with a body replaces the cached order and tells the view. A
 * 500 carrying the token-expiry message ends the session, and every other code is shown as an
 * error. Results are dropped while no view is attached.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PaymentStatusView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class BookingPresenter extends ViewReference<PaymentStatusView> {
    /**
     * Its pay methods take the result observer first, then the request arguments in a fixed order.
     */
    private com.lanbetec.blitzandapp1.interactor.BookingPresenter bookingRepository;
    private ProfileCache session;

    private BookingCache bookingCache;

    public BookingPresenter(com.lanbetec.blitzandapp1.interactor.BookingPresenter bookingRepository, ProfileCache session, BookingCache bookingCache) {
        this.bookingRepository = bookingRepository;
        this.session = session;

        this.bookingCache = bookingCache;
    }

    public ProfileModel getProfile() {
        return session.getProfile();
    }

    public ProfileCache getSession() {
        return session;
    }

    /**
     * getMemberData() and getOrderData() are called while the arguments are built, before any
     * request goes out, so a missing profile or order fails here rather than in the observer.
     */
    public void submitBooking(String cardId, String ccv) {
        bookingRepository.payCreditCard(new DisposableObserver<Response<BookResponse>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                // Reached on a transport or parsing failure, not on an HTTP error code; the view
                // gets only the throwable's message.
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> result) {
                if(getView() != null) {
                    // A 200 with a null body reaches neither view callback, so the view hears
                    // nothing back.
                    if (result.code() == 200) {
                        if ((result.body() != null)) {
                            // The new order is cached before the view is told, so a view that
                            // reads BookingCache in onPaymentSubmitted sees the updated order.
                            bookingCache.setOrderData(result.body().getData());
                            getView().onPaymentSubmitted();
                        }
                    } else if(result.code() == 500) {
                        // If reading or parsing the error body throws, the exception is only
                        // printed and the view hears nothing for this 500.
                        try {
                            String errorResponse = Utils.getErrorResponse(result.errorBody().string(), result.message());
                            // Exact string match; any other 500 message, for example a declined
                            // card, goes to showError with code 500.
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(errorResponse, result.code());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so that a failed error-body read still calls showError,
                        // with "" and the code (e.g. 404).
                        String message = "";
                        try{
                            message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showError(message, result.code());
                    }
                }
            }
        }, session.getProfile().getMemberData().getMemberNo(),
                bookingCache.getOrderData().getId(),
                cardId,
                ccv,
                session.getProfile().getMemberData().getMemberGradeCode(),
                session.getProfile().getMemberData().getmBRTIERCD(),
                session.getProfile().getMemberData().getMemberName(),
                session.getProfile().getMemberData().getPhoneNumber(),
                session.getProfile().getMemberData().getEmail(),
                session.getProfile().getMemberData().getAddressStreet(),
                session.getProfile().getMemberData().getCity(),
                "12930");
    }

    /**
     * Pays with an already chosen card, so no CCV or member details are sent. It handles the
     * result exactly like submitBooking except that success calls onCardPaymentSubmitted.
     */
    public void submitBookingById(String cardId) {
        bookingRepository.selectCreditCard(new DisposableObserver<Response<BookResponse>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> result) {
                if(getView() != null) {
                    if (result.code() == 200) {
                        if ((result.body() != null)) {
                            // As in submitBooking, the cache is updated before the view callback
                            // reads it.
                            bookingCache.setOrderData(result.body().getData());
                            getView().onCardPaymentSubmitted();
                        }
                    } else if(result.code() == 500) {
                        try {
                            String errorResponse = Utils.getErrorResponse(result.errorBody().string(), result.message());
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(errorResponse, result.code());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        String message = "";
                        try{
                            message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showError(message, result.code());
                    }
                }
            }
        }, session.getProfile().getMemberData().getMemberNo(),
                bookingCache.getOrderData().getId(),
                cardId);
    }
}
