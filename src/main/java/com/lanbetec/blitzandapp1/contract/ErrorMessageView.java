/*
 * View callbacks beyond BaseView that show a text message as an error or as a notice.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ErrorMessageView extends BaseView {

    void showError(String message);
    void showNotice(String message);
}
