/*
 * Adds a menu button to screens with a presenter. The generated binding routes clicks on
 * R.id.iv_menu_floating to onMenu, which shows a new MenuDialogFragment under its class-name tag.
 */
package com.lanbetec.blitzandapp1.base;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;

public abstract class BaseFloatingActivity<T extends ViewReference> extends BasePresenterActivity<T> {

    @OnClick
    void onMenu() {
        MenuDialogFragment dialog = MenuDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), MenuDialogFragment.class.getCanonicalName());
    }

}
