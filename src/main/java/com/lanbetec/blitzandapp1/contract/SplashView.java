/*
 * Callbacks for the launch screen: go to login or home, and report whether a top-up status check
 * failed or succeeded.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface SplashView extends BaseView {

    void navigateToLogin();

    void navigateToHome();

    void onTopupStatusFailed();

    void onTopupSucceeded();
}
