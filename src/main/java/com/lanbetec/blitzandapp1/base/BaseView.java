package com.lanbetec.blitzandapp1.base;

public interface BaseView {

    void showMessage(String message);
    /**
     * In BaseActivity, errorCode 401 or 901 logs the user out; other codes only show a toast.
     */
    void showError(String message, int errorCode);

}
