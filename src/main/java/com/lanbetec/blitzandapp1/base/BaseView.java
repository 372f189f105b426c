package com.lanbetec.blitzandapp1.base;

public interface BaseView {

    void showMessage(String message);
    /**
     * In BaseActivity, errorCode 401 or 901 logs the user out; other codes only show a toast.
     */
    void showError(String message, int errorCode);

    void showError(String message);

    /**
     * Error body of a failed response with its HTTP code; handled like showError(message, errorCode).
     */
    void showErrorResponse(String message, int errorCode);

    /**
     * Same as showErrorResponse; both names are called by presenters.
     */
    void showResponseError(String message, int errorCode);

    /**
     * The stored login token was rejected; the user has to sign in again.
     */
    void onTokenExpired();

    /**
     * The session ended (e.g. 401 from the server); the user has to sign in again.
     */
    void onSessionExpired();

    /**
     * Same as onTokenExpired; both names are called by presenters.
     */
    void showTokenExpired();

}
