/*
 * View callbacks beyond BaseView that deliver BookData for display or as a detail, plus
 * end-of-loading and empty-result signals.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;

public interface BookingView3 extends BaseView {

    void hideLoading();

    void showBookData(BookData bookData);

    void showBookingDetail(BookData bookData);

    void onDataEmpty();
}
