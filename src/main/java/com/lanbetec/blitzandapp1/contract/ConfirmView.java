package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * Contract with hideLoading and onConfirm callbacks on top of MessageView.
 */
public interface ConfirmView extends MessageView {

    void hideLoading();

    void onConfirm();
}
