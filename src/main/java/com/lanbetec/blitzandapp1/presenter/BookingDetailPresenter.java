/*
 * Fetches one booking's detail for the logged-in member and sends the result to an attached
 * BookingView3. loadBookingDetail passes an observer to bookingRepo.selectTicket, along with the
 * member number from the cached profile and the order number. The observer's onNext sorts the
 * Response by status code into three outcomes: a detail display, a session-expiry signal or an
 * error message. onError reports transport failures as a plain message. Every callback first
 * checks getView(), so nothing is touched when it returns null.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.BookingView3;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

/**
 * Presenter untuk menampilkan detail booking
 */
public class BookingDetailPresenter extends ViewReference<BookingView3> {

    private ProfileCache sessionManager;
    private BookingPresenter bookingRepo;

    public BookingDetailPresenter(ProfileCache sessionManager,
                                  BookingPresenter bookingRepo) {
        this.sessionManager = sessionManager;
        this.bookingRepo = bookingRepo;
    }

    /**
     * Needs a cached profile with member data. The member number is read synchronously while the
     * call arguments are built, so a missing profile throws here before any request starts.
     */
    public void loadBookingDetail(int orderNo) {
        bookingRepo.selectTicket(new DisposableObserver<Response<BookResponse>>() {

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
                        // A 200 with a null body() shows nothing.
                        if (bookResponseResult.body() != null) {
                            getView().showBookingDetail(bookResponseResult.body().getData());
                        }
                    } else if (bookResponseResult.code() == 500) {
                        try {
                            // Only a 500 can signal session expiry, and only when the extracted
                            // text matches the expired-token string exactly; any other text goes
                            // to showError. If reading errorBody throws, only the stack trace is
                            // printed and the view gets no callback.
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
                        // Starting empty means showError still fires with the code when the text
                        // cannot be extracted. For example, a 404 whose body cannot be read gives
                        // showError("", 404).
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
        }, sessionManager.getProfile().getMemberData().getMemberNo(), orderNo);
    }

}
