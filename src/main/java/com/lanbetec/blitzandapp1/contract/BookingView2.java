package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

/**
 * Booking step callbacks covering seats, snacks, vouchers and coupons.
 */
public interface BookingView2 extends BaseView {

    void showSeats();

    void showSnacks();

    void showVouchers();

    void showCoupons();

    void showLoading();

    void hideLoading();

    void showError();
}
