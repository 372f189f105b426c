/*
 * Callbacks for a top-up screen: show its data, a loader and an update-success notice.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;

public interface TopupView extends BaseView {

    void showTopup(TopupData topupData);

    void showLoading();

    void onUpdateSuccess();
}
