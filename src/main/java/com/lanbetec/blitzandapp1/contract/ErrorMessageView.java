package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * Adds a showError callback that takes the message string.
 */
public interface ErrorMessageView extends MessageView {

    void showError(String message);
}
