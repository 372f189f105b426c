/*
 * Connects the reset-password layout to its activity. The constructor finds the email field and
 * the back and reset views in the given root view, stores the field on the activity, and wires the
 * two views' clicks to onBack and onResetPassword. unbind undoes all of this once; a second call
 * throws because target is already null.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View btnBackView;
    private View tvResetView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBackView = view;
        // The debouncing listener ignores a click on any such view until the main thread has run
        // the re-enable step that the previous click posted, so a double tap runs onBack once.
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
        ResetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
