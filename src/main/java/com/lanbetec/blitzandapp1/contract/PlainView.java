package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * View contract with one argument-free callback to show content, plus MessageView.
 */
public interface PlainView extends MessageView {

    void showContent();
}
