/*
 * Gives a BookingVoucherActivity its BookingCache and VoucherPresenter by writing its
 * bookingDataManager and voucherPresenter fields directly. The two setters are independent of each
 * other.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter;

public final class BookingVoucherActivityInjector {
    public static void injectComponent(BookingVoucherActivity activity,
            BookingCache bookingDataManager) {
        activity.bookingDataManager = bookingDataManager;
    }

    /**
     * Sets voucherPresenter directly, so the field must stay package-visible.
     */
    public static void injectPresenter(BookingVoucherActivity activity, VoucherPresenter presenter) {
        activity.voucherPresenter = presenter;
    }
}
