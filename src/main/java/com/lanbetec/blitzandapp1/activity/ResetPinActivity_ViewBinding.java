/*
 * Wires the PIN-reset layout to its activity: the back and reset views found in the root view
 * forward debounced clicks to onBack and onResetPassword. No view is stored on the activity, so
 * unbind only clears this binding's own references and listeners.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ResetPinActivity_ViewBinding implements Unbinder {
    private ResetPinActivity target;

    /**
     * Held so unbind can detach the listeners later.
     */
    private View btnBackView;
    private View tvResetView;

    public ResetPinActivity_ViewBinding(ResetPinActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onResetPassword'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetPassword();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPinActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
