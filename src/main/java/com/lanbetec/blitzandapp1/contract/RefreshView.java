/*
 * Callbacks to stop refreshing, show a loader and report booking success.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface RefreshView extends BaseView {

    void stopRefresh();

    void showLoading();

    void onBookingSuccess();
}
