/*
 * View callbacks beyond BaseView for pending or failed payment states, end of loading, and a
 * submitted payment or card payment.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface PaymentStatusView extends BaseView {

    void showPending();

    void hideLoading();

    void showFailed();

    void onPaymentSubmitted();

    void onCardPaymentSubmitted();
}
