/*
 * Binds the scan screen's back button and camera frame to the activity's fields and sends
 * debounced back clicks to onBack; unbind clears those fields and the listener and throws if
 * called twice.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ScanQRActivity_ViewBinding implements Unbinder {
    private ScanQRActivity target;

    private View btnBackView;

    public ScanQRActivity_ViewBinding(ScanQRActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the btnBack field and the click handler, so the found view is
        // cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.flCamera = Utils.findRequiredViewAsType(source, R.id.fl_camera, "field 'flCamera'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ScanQRActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code must not use them once
        // unbound.
        target.btnBack = null;
        target.flCamera = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
