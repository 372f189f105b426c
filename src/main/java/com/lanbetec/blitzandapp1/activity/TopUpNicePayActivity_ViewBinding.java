/*
 * Binds a TopUpNicePayActivity to its layout: the web view and two image buttons are stored in the
 * activity's fields, btn_back is routed to onBtnBack and iv_action_right to onCLose, and unbind
 * nulls the fields and listeners. A missing id or a view of the wrong type makes the constructor
 * throw.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import im.delight.android.webview.AdvancedWebView;

public class TopUpNicePayActivity_ViewBinding implements Unbinder {
    private TopUpNicePayActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View btnBackView;
    private View ivActionRightView;

    public TopUpNicePayActivity_ViewBinding(final TopUpNicePayActivity target, View source) {
        this.target = target;

        View view;
        // The view must be an AdvancedWebView, since the activity calls its addHttpHeader,
        // setListener and postUrl.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", AdvancedWebView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBack'");
        // One lookup serves both the field and the click handler; castView throws if the view is
        // not an ImageView.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener stops rapid repeated taps from running the handler more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onCLose'");
        target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
        ivActionRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLose();
            }
        });
    }

    @Override
    public void unbind() {
        TopUpNicePayActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The web view field is cleared like the others, so the activity can use wvContent only
        // while bound.
        target.wvContent = null;
        target.btnBack = null;
        target.ivActionRight = null;

        // Listeners are removed so the views no longer reach the activity after unbinding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        ivActionRightView.setOnClickListener(null);
        ivActionRightView = null;
    }
}
