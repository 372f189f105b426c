/*
 * Binds ChangeLanguageActivity's language list into rvLanguage and routes taps on tv_apply to
 * onApply and on btn_back to onBtnBack through debouncing listeners. unbind clears the field and
 * both listeners, and throws if it runs twice.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
    private ChangeLanguageActivity target;

    /**
     * Held only so unbind can remove the listeners; neither view has a field in the activity.
     */
    private View viewTvApply;
    private View viewBtnBack;

    public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
        this.target = target;

        target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApply'");
        viewTvApply = view;
        // Debounced, so a quick double tap on apply runs onApply once instead of saving the locale
        // and going back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApply();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBack();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeLanguageActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the rest so any later unbind hits the exception above.
        this.target = null;

        target.rvLanguage = null;

        this.viewTvApply.setOnClickListener(null);
        this.viewTvApply = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
    }
}
