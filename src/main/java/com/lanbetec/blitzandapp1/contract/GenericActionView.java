package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * Retry and dismiss are separate callbacks, alongside hideLoading and MessageView.
 */
public interface GenericActionView extends MessageView {

    void hideLoading();

    void onRetry();

    void onDismiss();
}
