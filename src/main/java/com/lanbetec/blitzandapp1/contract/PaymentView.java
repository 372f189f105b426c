/*
 * Callbacks for a payment flow: booking info, loading, a result with success flag, transaction id
 * and message, plus profile refresh, subscribe code and login.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface PaymentView extends BaseView {

    void showBookingInfo();

    void showLoading();

    void hideLoading();

    void showResult(boolean success, String transactionId, String message);

    void onProfileRefreshed();

    void onSubscribeCode(boolean status, String username, String password);

    void onLoginSuccess();
}
