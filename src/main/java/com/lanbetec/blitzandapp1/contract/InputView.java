/*
 * Callbacks for a form screen: a loader, a field error message and a success message.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface InputView extends BaseView {

    void showLoading();

    void showInputError(String errorMessage);

    void onSubmitSuccess(String message);
}
