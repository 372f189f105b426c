/*
 * View callbacks beyond BaseView for an action and a successful registration.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface ActionView extends BaseView {

    void onAction();
    void onRegisterSuccess();
}
