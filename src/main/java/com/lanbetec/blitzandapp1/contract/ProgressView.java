/*
 * Callbacks for a screen that waits on a booking and reports whether it was confirmed.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ProgressView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void onBookingNotConfirmed();

    void onBookingConfirmed();
}
