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

/**
 * Submits payment for the order held in bookingCache, either with a card id plus CCV and member
 * details, or with the card id alone.
 */
public class BookingPaymentPresenter extends ViewReference<PaymentStatusView> {
    private com.lanbetec.blitzandapp1.mvp.interactor.BookingPresenter bookingRepository;
    private ProfileCache session;

    private BookingCache bookingCache;

    public BookingPaymentPresenter(com.lanbetec.blitzandapp1.mvp.interactor.BookingPresenter bookingRepository, ProfileCache session, BookingCache bookingCache) {
        this.bookingRepository = bookingRepository;
        this.session = session;

        this.bookingCache = bookingCache;
    }

    public ProfileModel getProfile() {
        return session.getProfile();
    }

    /**
     * Returns the cache field itself, so callers change the same session this presenter reads
     * from.
     */
    public ProfileCache getSession() {
        return session;
    }

    /**
     * Member details and the order id are read when the call is made. A profile with member data
     * and an order in bookingCache must already exist.
     */
    public void submitBooking(String cardId, String ccv) {
        // The final argument is a fixed literal, the same on every call. The arguments are
        // positional and must keep payCreditCard's order.
        bookingRepository.payCreditCard(new a<Response<BookResponse>>() {

            @Override
            public void a() {

            }

            @Override
            public void c(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void d(Response<BookResponse> result) {
                if(getView() != null) {
                    if (result.b() == 200) {
                        // A 200 with no body reports nothing to the view.
                        if ((result.a() != null)) {
                            // The cached order is replaced before onPaymentSubmitted so the view
                            // reads the updated order.
                            bookingCache.setOrderData(result.a().getData());
                            getView().onPaymentSubmitted();
                        }
                    } else if(result.b() == 500) {
                        try {
                            String errorResponse = Utils.getErrorResponse(result.d().r(), result.f());
                            // Only this exact text marks an expired session, and other 500 text
                            // goes to showError. If a 500 body cannot be parsed, nothing reaches
                            // the view.
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(errorResponse, result.b());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        String message = "";
                        // For any other value the view always gets showError, with an empty
                        // message if the body cannot be parsed.
                        try{
                            message = Utils.getErrorResponse(result.d().r(), result.f());
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showError(message, result.b());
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
     * Pays with cardId alone, with no CCV or member details. The member number and an order id
     * must still be available at call time.
     */
    public void submitBookingById(String cardId) {
        bookingRepository.selectCreditCard(new a<Response<BookResponse>>() {

            @Override
            public void a() {

            }

            @Override
            public void c(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void d(Response<BookResponse> result) {
                if(getView() != null) {
                    if (result.b() == 200) {
                        if ((result.a() != null)) {
                            // Same order as above: cache the returned order first, then call
                            // onCardPaymentSubmitted.
                            bookingCache.setOrderData(result.a().getData());
                            getView().onCardPaymentSubmitted();
                        }
                    } else if(result.b() == 500) {
                        try {
                            String errorResponse = Utils.getErrorResponse(result.d().r(), result.f());
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(errorResponse, result.b());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        String message = "";
                        try{
                            message = Utils.getErrorResponse(result.d().r(), result.f());
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showError(message, result.b());
                    }
                }
            }
        }, session.getProfile().getMemberData().getMemberNo(),
                bookingCache.getOrderData().getId(),
                cardId);
    }
}
