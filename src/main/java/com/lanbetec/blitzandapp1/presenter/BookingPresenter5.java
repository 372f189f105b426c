/*
 * Books the seats chosen in the booking session for the logged-in member. submitBooking turns each
 * cached Seat into a BookSeatItem carrying its id. It then sends the member number, the showtime
 * id, the session date as a yyyyMMdd number, the movie id and the seat list. A 200 with a body
 * stores any returned order data in BookingCache and calls onBookingSuccess. A 500 with the
 * expired-token text calls onSessionExpired, and any other code shows the parsed error.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.RefreshView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.model.BookSeatItem;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class BookingPresenter5 extends ViewReference<RefreshView> {
    private com.lanbetec.blitzandapp1.interactor.BookingPresenter bookingRepository;
    private ProfileCache userSession;
    private BookingCache bookingSession;

    public BookingPresenter5(com.lanbetec.blitzandapp1.interactor.BookingPresenter bookingRepository,
                             ProfileCache userSession,
                             BookingCache bookingSession) {
        this.bookingRepository = bookingRepository;
        this.userSession = userSession;
        this.bookingSession = bookingSession;
    }

    public void submitBooking() {
        // Keeps the order of getSeats(); an empty seat list is still sent, as an empty list.
        List<BookSeatItem> itemsSeat = new ArrayList<>();
        for (Seat seat: bookingSession.getSeats()) {
            itemsSeat.add(new BookSeatItem(seat.getId()));
        }
        // All arguments are evaluated before the request starts: the date is formatted as yyyyMMdd
        // and parsed as a long, so a day becomes an eight-digit number with year, month and day in
        // that order, and a null profile, time or movie throws here before anything is sent.
        bookingRepository.bookSeat(new DisposableObserver<Response<BookResponse>>() {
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
            public void onNext(Response<BookResponse> t) {
                // Unlike the other presenters, this callback checks getView() inside each branch
                // rather than once, so order data is saved to the session even when no view is
                // attached.
                if (t.code() == 200) {
                    if (t.body() != null) {
                        if (t.body().getData() != null) {
                            // Order data is stored only when present. onBookingSuccess runs
                            // whenever t.body() is non-null, even without order data.
                            bookingSession.setOrderData(t.body().getData());
                        }
                        if (getView() != null) {
                            getView().onBookingSuccess();
                        }
                    }
                } else if (t.code() == 500){
                    // A failure to read or parse the error body is only printed, and the view
                    // hears nothing.
                    try {
                        String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                        if (error.equals("Token has expired and can no longer be refreshed")) {
                            getView().onSessionExpired();
                        }else {
                            getView().showError(error, t.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Starts empty so that showError still gets the code when the body cannot be
                    // parsed.
                    String error = "";
                    try {
                        error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (getView() != null) {
                        getView().showError(error, t.code());
                    }
                }
            }
        },
        userSession.getProfile().getMemberData().getMemberNo(),
        bookingSession.getTime().getId(),
        Long.parseLong(DateFormatUtils.formatMillis(bookingSession.getDate(), "yyyyMMdd")),
        bookingSession.getMovie().getId(),
        itemsSeat);
    }
}
