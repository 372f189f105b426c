/*
 * View callbacks beyond BaseView for retry, dismiss, end of loading, and a booking's confirmed or
 * unconfirmed outcome.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface GenericActionView extends BaseView {

    void hideLoading();

    void onRetry();

    void onDismiss();

    void onBookingNotConfirmed();

    void onBookingConfirmed();
}
