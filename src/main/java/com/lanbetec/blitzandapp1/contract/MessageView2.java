/*
 * View callbacks beyond BaseView for a text message, end of loading and a verified OTP value.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface MessageView2 extends BaseView {

    void hideLoading();

    void showMessage(String message);

    void onOtpVerified(String otp);
}
