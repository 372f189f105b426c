/*
 * Callbacks for a booking screen that moves between seat selection and snack selection.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface BookingView extends BaseView {

    void showSeatSelection();

    void showSnackSelection();

    void showLoading();

    void onBookingSubmitted();

    void onPendingOrderLoaded();
}
