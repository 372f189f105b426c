/*
 * Callbacks for a booking step covering coupons, the return from payment, loading state, and
 * moving forward or closing.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface BookingView2 extends BaseView {

    void onCouponsUpdated();

    void refreshCoupons();

    void onCouponApplied();

    void onClose2();

    void showLoading();

    void hideLoading();

    void onPaymentReturn();

    void onNextClicked();
}
