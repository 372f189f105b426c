/*
 * Callbacks for showing a loader, an error message and a card-status message.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ErrorView extends BaseView {

    void showLoading();

    void showError(String message);

    void onCardStatusChanged(String message);
}
