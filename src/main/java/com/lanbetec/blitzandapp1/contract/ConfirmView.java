/*
 * View callbacks beyond BaseView for a confirmation, a password change and loading indicators.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ConfirmView extends BaseView {

    void hideLoading();

    void onConfirm();

    void onPasswordChanged();

    void showLoading2();
}
