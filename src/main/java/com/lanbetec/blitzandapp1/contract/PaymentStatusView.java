package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * Pending and failed are the only status callbacks this contract declares.
 */
public interface PaymentStatusView extends MessageView {

    void showPending();

    void hideLoading();

    void showFailed();
}
