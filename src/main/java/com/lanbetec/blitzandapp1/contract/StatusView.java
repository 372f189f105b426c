package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;

/**
 * showStatus is the only callback this contract adds, and it takes no arguments.
 */
public interface StatusView extends MessageView {

    void showStatus();
}
