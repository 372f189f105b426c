/*
 * Outcome callbacks for sign-up success or error and two login completion signals.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface SignUpView extends BaseView {

    void onSignUpSuccess();

    void onSignUpError();

    void onLoginSuccess();

    void onLoginComplete();
}
