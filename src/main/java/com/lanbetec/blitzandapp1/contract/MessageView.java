/*
 * Callbacks for a loader, a plain message and a checkout completion that carries a token.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface MessageView extends BaseView {

    void showLoading();

    void showMessage(String message);

    void onCheckoutComplete(String token);
}
