/*
 * View callbacks beyond BaseView for a text, end of loading, and a login success that carries a
 * member number.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface TextMessageView extends BaseView {

    void showText(String text);

    void hideLoading();

    void onLoginSuccess(String memberNo);
}
