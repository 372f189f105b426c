/*
 * Callbacks for a payment screen: two loading indicators, an error, card-payment success and a
 * booking refresh.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface CGVPayView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void onCardPaymentSuccess();

    void showLoading2();

    void onBookingRefreshed();
}
