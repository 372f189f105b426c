/*
 * Two message callbacks, one for a plain toast and one for success.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ToastView extends BaseView {

    void showToast(String message);
    void showSuccess(String message);
}
