/*
 * Drives card payment for the cached order and re-reads that order afterwards. Both public calls
 * read member fields from ProfileCache and the order id from BookingCache while building the
 * request, so both caches must be filled before either call. A 200 reply replaces the cached order
 * and tells the view. A 500 carrying the token-expiry text sends the view to showLoading2, and
 * other failures go to showError with the status code. Network errors only reach showMessage, and
 * every callback does nothing while getView() is null.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CGVPayView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class CardPaymentPresenter extends ViewReference<CGVPayView> {

    private ProfileCache profileStore;
    private BookingPresenter bookingRemote;
    private BookingCache bookingStore;

    public CardPaymentPresenter(ProfileCache profileStore, BookingPresenter bookingRemote, BookingCache bookingStore) {
        this.profileStore = profileStore;
        this.bookingRemote = bookingRemote;
        this.bookingStore = bookingStore;
    }

    public ProfileModel getProfile() {
        return profileStore.getProfile();
    }

    public void submitCardPayment(String cvc, String orderNo) {
        // Joins getDateEntered of each filtered card with commas, and the trailing comma is cut
        // off further down. Example: values A and B build "A,B," and are sent as "A,B". With no
        // cards the string is empty and substring(0, -1) throws before any request is made, so at
        // least one card is expected.
        StringBuilder cardNos = new StringBuilder();
        for (CardData data: profileStore.getProfile().getFilteredCardData()) {
            cardNos.append(data.getDateEntered());
            cardNos.append(",");
        }
        String cardNumber = cardNos.toString();
        // All arguments after the observer are evaluated before payCgvPay runs, so a null profile,
        // member data or order throws here rather than reaching onError.
        bookingRemote.payCgvPay(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if(bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null) {
                            // Stores the returned order so later reads of BookingCache, including
                            // the order id used by refreshBooking, see the paid order.
                            bookingStore.setOrderData(bookResponseResult.body().getData());
                            getView().onCardPaymentSuccess();
                        }
                    } else if(bookResponseResult.code() == 500) {
                        try {
                            // If reading or parsing the error body throws, the exception is only
                            // printed and the view gets no callback in this branch.
                            String data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            // An exact match on this text separates an expired session, which the
                            // view handles through showLoading2, from any other 500, which is
                            // shown as an error.
                            if (data.equals("Token has expired and can no longer be refreshed")) {
                                getView().showLoading2();
                            } else {
                                getView().showError(data, bookResponseResult.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so the view still receives showError with the status code
                        // when the error body cannot be read or parsed.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, bookResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, profileStore.getProfile().getMemberData().getMemberNo(), bookingStore.getOrderData().getId(), orderNo,
                cardNumber.substring(0, cardNumber.length() - 1), cvc, profileStore.getProfile().getMemberData().getMemberGradeCode(),
                profileStore.getProfile().getMemberData().getmBRTIERCD());
    }

    /**
     * Re-fetches the order by the id already held in BookingCache and replaces it when code() is 200.
     * The cached order must exist before this call.
     */
    public void refreshBooking() {
        bookingRemote.selectOrder(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                // Uses the same 200, 500 and other-code branches as submitCardPayment, but calls
                // onBookingRefreshed instead of onCardPaymentSuccess.
                if (getView() != null) {
                    if(bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null) {
                            bookingStore.setOrderData(bookResponseResult.body().getData());
                            getView().onBookingRefreshed();
                        }
                    } else if(bookResponseResult.code() == 500) {
                        try {
                            String data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if (data.equals("Token has expired and can no longer be refreshed")) {
                                getView().showLoading2();
                            } else {
                                getView().showError(data, bookResponseResult.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, bookResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, profileStore.getProfile().getMemberData().getMemberNo(), bookingStore.getOrderData().getId());
    }
}
