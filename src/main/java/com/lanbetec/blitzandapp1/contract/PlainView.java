/*
 * View callbacks beyond BaseView for showing content and a successful submit.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface PlainView extends BaseView {

    void showContent();
    void onSubmitSuccess();
}
