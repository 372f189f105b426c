/*
 * Gives read access to the current order: getBookData returns whatever getOrderData yields from
 * the BookingCache passed to the constructor.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;

public class BookingPresenter4 extends ViewReference<Object> {
    private BookingCache bookingSession;

    public BookingPresenter4(BookingCache bookingSession) {
        this.bookingSession = bookingSession;
    }


    public BookData getBookData() {
        return bookingSession.getOrderData();
    }

}
