/*
 * Passes cached data straight through to a summary screen: getBookData returns the order currently
 * held in BookingCache and getTopupData returns the data held in TopupCache. It makes no network
 * calls and no view callbacks, since the view type is Object.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.TopupCache;

public class BookingSummaryPresenter extends ViewReference<Object> {

    private BookingCache bookingStore;
    private TopupCache topupStore;

    public BookingSummaryPresenter(BookingCache bookingStore, TopupCache topupStore) {
        this.bookingStore = bookingStore;
        this.topupStore = topupStore;
    }

    public BookData getBookData() {
        return bookingStore.getOrderData();
    }

    public TopupData getTopupData() {
        return topupStore.getTopupData();
    }
}
