package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * A plain text string is delivered, with a separate hideLoading callback.
 */
public interface TextMessageView extends MessageView {

    void showText(String text);

    void hideLoading();
}
