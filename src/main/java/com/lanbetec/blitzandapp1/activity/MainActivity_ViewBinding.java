/*
 * Butter Knife binding for MainActivity: after the base binding runs, the constructor looks up
 * layoutRoot and ivMenuFloating in the given view and fails with a message naming the field if
 * either is absent. unbind clears both fields and calls the base unbind the first time; any later
 * call throws IllegalStateException.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseFloatingActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseFloatingActivity_ViewBinding {
    private MainActivity activity;

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        super(mainActivity, view);
        this.activity = mainActivity;
        mainActivity.layoutRoot = Utils.findRequiredView(view, R.id.layout_root, "field 'layoutRoot'");
        mainActivity.ivMenuFloating = Utils.findRequiredView(view, R.id.iv_menu_floating, "field 'ivMenuFloating'");
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            this.activity = null;
            mainActivity.layoutRoot = null;
            mainActivity.ivMenuFloating = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
