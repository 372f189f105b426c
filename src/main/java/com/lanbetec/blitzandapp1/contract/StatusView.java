/*
 * View callbacks beyond BaseView for showing a status and a completed registration.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface StatusView extends BaseView {

    void showStatus();
    void onRegistered();
}
