/*
 * Callbacks for a promo message, a loader and a password-change result message.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface PromoView extends BaseView {

    void showPromoMessage(String promoMessage);

    void showLoading();

    void onPasswordChanged(String message);
}
