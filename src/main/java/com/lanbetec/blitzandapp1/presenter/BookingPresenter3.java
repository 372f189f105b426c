/*
 * Runs the booking screen's order steps for a BookingView2: insurance uncheck, coupon listing,
 * applying, removing and paying with a coupon. Each public method hands an anonymous
 * DisposableObserver to one BookingPresenter service call, and that observer's onNext branches on
 * the HTTP code. A 200 with a body stores the returned data in the BookingCache and fires one view
 * callback. A 500 parses the error and singles out the token-expired text, and any other code
 * reports the parsed error together with the code. Every call except cancelInsurance reads the
 * member number from ProfileCache and the booking id from BookingCache when it is made, so both
 * must be filled beforehand. onNext and onError check getView() for null, so a result that arrives
 * after the view is gone is dropped.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.BookingView2;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class BookingPresenter3 extends ViewReference<BookingView2> {


    /**
     * Issues every network request in this class. Which service method is called, together with
     * its argument order, decides what the server does to the order.
     */
    private BookingPresenter bookingService;
    /**
     * Read only, through getProfile().getMemberData().getMemberNo(). A null profile or member data
     * throws before any request is sent.
     */
    private ProfileCache userSession;
    /**
     * Both read (getBooking().getId() supplies the booking id) and written (setBookingData
     * receives each successful response's data), so it holds the latest server view of the
     * booking.
     */
    private BookingCache userRepository;

    public BookingPresenter3(BookingPresenter bookingService, ProfileCache userSession, BookingCache userRepository) {
        this.bookingService = bookingService;
        this.userSession = userSession;
        this.userRepository = userRepository;
    }

    /**
     * Only the order id is sent (insurance select-uncheck). Member number is not included, unlike the other
     * booking calls.
     */
    public void cancelInsurance(int orderId) {
        // On success the server's booking data replaces the cached data before onNextClicked runs,
        // so anything that reads BookingCache from that callback sees the updated order.
        bookingService.selectOrderById(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    // A 200 whose body is null does nothing at all: the cache is not touched, no
                    // view callback runs and no error is shown.
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null){
                            userRepository.setBookingData(bookResponseResult.body().getData());
                            getView().onNextClicked();

                        }
                    }else if (bookResponseResult.code() == 500){
                        try {
                            // errorBody().string() reads the raw error text, and
                            // Utils.getErrorResponse receives it together with the HTTP status
                            // message. The check that follows is an exact string equality, so any
                            // other wording from the server goes to showResponseError instead of
                            // onTokenExpired.
                            String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            // The session can no longer be renewed, the user has to sign in again
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, bookResponseResult.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        // Starts empty so that a failed read still ends in showResponseError. For
                        // example a 404 whose body cannot be read is reported as an empty message
                        // with code 404.
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }

            }
        }, orderId);
    }

    /**
     * Selects coupon payment for the order (its usable coupons come back). The flag only chooses which view
     * callback reports success.
     */
    public void loadCoupons(boolean initial) {
        // Member number and booking id are evaluated as arguments when loadCoupons is called,
        // before the observer exists. A missing profile or booking therefore throws here rather
        // than reaching onError.
        bookingService.selectOrderItems(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null){
                            userRepository.setBookingData(bookResponseResult.body().getData());
                            // For example loadCoupons(true) ends in onCouponsUpdated, while
                            // loadCoupons(false) ends in refreshCoupons, the same callback
                            // removeCoupon uses, so the view handles a reload and a removal the
                            // same way.
                            if(initial)getView().onCouponsUpdated();
                            else getView().refreshCoupons();

                        }
                    }else if (bookResponseResult.code() == 500){
                        try {
                            String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, bookResponseResult.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }

            }
        }, userSession.getProfile().getMemberData().getMemberNo(), userRepository.getBooking().getId());
    }

    /**
     * Coupon number and discount code are passed through unchanged together with member number and booking id.
     * Empty or null values are not filtered here.
     */
    public void applyCoupon(String couponNumber, String discountCode) {
        // The arguments after the observer are member number, booking id, coupon number and
        // discount code, in that order. submitCoupon passes the same four in the same order to
        // applyCouponOrder.
        bookingService.applyCoupon(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null){
                            userRepository.setBookingData(bookResponseResult.body().getData());
                            // The cache is updated first, so onCouponApplied can read the
                            // discounted booking from BookingCache.
                            getView().onCouponApplied();

                        }
                    }else if (bookResponseResult.code() == 500){
                        try {
                            String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, bookResponseResult.code());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }

            }
        }, userSession.getProfile().getMemberData().getMemberNo(), userRepository.getBooking().getId(), couponNumber, discountCode);
    }

    /**
     * Unchecks the coupon like removeCoupon, but success is reported through onClose2, so the view
     * can close.
     */
    public void exitCouponSelection() {
        // The request is identical to removeCoupon's, selectOrderSchedule with member number and
        // booking id. Only the success callback differs, so choosing between the two methods only
        // decides what the view does next.
        bookingService.selectOrderSchedule(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null){
                            userRepository.setBookingData(bookResponseResult.body().getData());
                            // onClose2 runs only after the unchecked booking has been cached. A
                            // 200 with a null body leaves the view open with no message.
                            getView().onClose2();

                        }
                    }else if (bookResponseResult.code() == 500){
                        try {
                            String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, bookResponseResult.code());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }

            }
        }, userSession.getProfile().getMemberData().getMemberNo(), userRepository.getBooking().getId());
    }

    /**
     * Unchecks the coupon; success is reported through refreshCoupons, the same callback as a non-initial loadCoupons.
     */
    public void removeCoupon() {
        // The error handling matches the other methods: a 500 carrying the exact token-expired
        // text goes to onTokenExpired, and every other failure goes to showResponseError or
        // showError.
        bookingService.selectOrderSchedule(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null){
                            userRepository.setBookingData(bookResponseResult.body().getData());
                            // Shares refreshCoupons with loadCoupons(false), so the view redraws
                            // its coupon list from the freshly cached booking.
                            getView().refreshCoupons();

                        }
                    }else if (bookResponseResult.code() == 500){
                        try {
                            String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, bookResponseResult.code());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }

            }
        }, userSession.getProfile().getMemberData().getMemberNo(), userRepository.getBooking().getId());
    }

    /**
     * Takes the same arguments as applyCoupon but pays with the coupon, and reports success
     * through onPaymentReturn.
     */
    public void submitCoupon(String couponNumber, String discountCode) {
        // Reaches a different endpoint (applyCouponOrder) from applyCoupon with the same inputs,
        // so calling the wrong one of the two methods changes whether the order is paid or only
        // discounted.
        bookingService.applyCouponOrder(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null){
                            userRepository.setBookingData(bookResponseResult.body().getData());
                            // The booking returned by the payment call is cached before
                            // onPaymentReturn, which makes it the last booking state this
                            // presenter writes in this flow.
                            getView().onPaymentReturn();

                        }
                    }else if (bookResponseResult.code() == 500){
                        try {
                            String error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, bookResponseResult.code());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, bookResponseResult.code());
                    }
                }

            }
        }, userSession.getProfile().getMemberData().getMemberNo(), userRepository.getBooking().getId(), couponNumber, discountCode);
    }


}
