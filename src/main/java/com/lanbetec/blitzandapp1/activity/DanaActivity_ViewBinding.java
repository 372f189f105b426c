/*
 * Connects DanaActivity to its layout. It finds the web view, finds and casts the back and close
 * images into their fields, and routes their clicks to onBtnBack and onCLose through debouncing
 * listeners. unbind, allowed only once, nulls the three fields and removes both listeners.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import im.delight.android.webview.AdvancedWebView;

public class DanaActivity_ViewBinding implements Unbinder {
    private DanaActivity target;

    private View viewBtnBack;
    private View viewActionRight;

    public DanaActivity_ViewBinding(DanaActivity target, View source) {
        this.target = target;

        View view;
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", AdvancedWebView.class);
        // The back button is both a field and a click target, so one lookup serves both, and
        // castView checks its type.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBack'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBack();
            }
        });
        // The right-hand icon, which DanaActivity shows as a close icon, calls onCLose.
        view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onCLose'");
        target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
        viewActionRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLose();
            }
        });
    }

    @Override
    public void unbind() {
        DanaActivity target = this.target;
        // Throws on a second call instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;
        target.btnBack = null;
        target.ivActionRight = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewActionRight.setOnClickListener(null);
        viewActionRight = null;
    }
}
