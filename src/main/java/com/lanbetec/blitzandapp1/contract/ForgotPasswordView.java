/*
 * Outcome callbacks for a password-recovery flow: email sent or failed, verification, and reset.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ForgotPasswordView extends BaseView {

    void onEmailSent();

    void onEmailError();

    void onResetSuccess();

    void onVerificationSuccess();
}
