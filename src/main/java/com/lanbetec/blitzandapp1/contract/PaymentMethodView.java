/*
 * View contract beyond BaseView for choosing a payment method, in which the caller both pushes
 * results to the screen and asks the screen for its state.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;

import java.util.List;

public interface PaymentMethodView extends BaseView {

    void showPaymentMethods();

    void hideLoading();

    void showPaymentError(String stringBody, boolean isSeat, String bookingCode);

    /**
     * hasSelection and isReady are the contract's only queries; every other member is a void
     * callback.
     */
    boolean hasSelection();

    void showOtherPayments(List<OtherPaymentItem> otherPayments);

    void onPaymentMethodSelected();

    void onPaymentCreated(String link, boolean isDeeplink, String applicationName);

    boolean isReady();
}
