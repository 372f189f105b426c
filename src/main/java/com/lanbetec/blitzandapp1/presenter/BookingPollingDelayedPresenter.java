/*
 * Polls the booking status with selectTicket until the stored order comes back with a non-empty
 * sales id, waiting 5000 ms between requests. confirmed and attempts are fields shared across
 * every poll on this instance. onNext sets confirmed from each response, and onComplete uses both
 * fields to decide whether to poll again or give up. The member number and order id are read fresh
 * on every poll, so bookingCache and session must stay populated while polling runs.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.GenericActionView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class BookingPollingDelayedPresenter extends ViewReference<GenericActionView> {

    /**
     * Result of the latest response; onComplete reads it to decide whether to stop.
     */
    private boolean confirmed = false;

    private BookingPresenter bookingRepository;
    private BookingCache bookingCache;
    private ProfileCache session;

    /**
     * Counts completed polls. It is never reset in this class, so the count spans every call made
     * on the same instance.
     */
    private int attempts = 0;

    public BookingPollingDelayedPresenter(BookingPresenter bookingRepository, BookingCache bookingCache, ProfileCache session) {
        this.bookingRepository = bookingRepository;
        this.bookingCache = bookingCache;
        this.session = session;
    }


    public void pollBookingStatus() {
        bookingRepository.selectTicket(new DisposableObserver<Response<BookResponse>>() {

            @Override
            public void onComplete() {
                // Poll again until the booking has a sales id, at most three retries
                attempts++;
                // Trace: the first poll completes with attempts at 1, and the polls that complete
                // at 2 and 3 each schedule another. The fourth completes at 4 > 3 and stops. That
                // is at most four requests, and onBookingNotConfirmed() is sent only if none
                // confirmed.
                if (confirmed || attempts > 3) {
                    if(!confirmed && getView() != null) {
                        getView().onBookingNotConfirmed();
                    }
                } else {
                    // new Handler() binds to the Looper of the thread running onComplete. The
                    // retry calls pollBookingStatus() again, which builds a fresh observer for the
                    // next request.
                    new Handler()
                            .postDelayed(() -> pollBookingStatus(), 5000);
                }
            }

            // Under the RxJava observer contract, onError ends the stream without onComplete, so a
            // transport error stops polling and sends no onBookingNotConfirmed().
            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
                confirmed = false;
            }

            @Override
            public void onNext(Response<BookResponse> result) {
                if(getView() != null) {
                    if (result.code() == 200) {
                        // Every condition must hold: the body exists, its status_code is 200, data
                        // exists and sales_id is non-empty. A 200 with a status_code of 400 leaves
                        // confirmed false, so polling continues.
                        confirmed = result.body() != null && result.body().getStatus_code() == 200 && result.body().getData() != null && result.body().getData().getSales_id() != null && !TextUtils.isEmpty(result.body().getData().getSales_id());

                        if (confirmed) {
                            bookingCache.setOrderData(result.body().getData());
                            getView().onBookingConfirmed();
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
        }, session.getProfile().getMemberData().getMemberNo(), bookingCache.getOrderData().getId());
    }
}
