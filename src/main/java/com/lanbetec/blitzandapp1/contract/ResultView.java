/*
 * Callbacks for a loader and a single result string from a presenter.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ResultView extends BaseView {

    void showResult(String result);

    void showLoading();
}
