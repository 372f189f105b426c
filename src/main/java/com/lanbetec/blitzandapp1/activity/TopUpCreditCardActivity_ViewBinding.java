/*
 * Binds a TopUpCreditCardActivity to its layout: the constructor fills seven view fields by id and
 * routes btn_back to onBtnBack and btn_next to onBtnNext. unbind nulls the fields and detaches
 * both listeners. Every id here must exist in the layout the activity inflates, or the constructor
 * throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public class TopUpCreditCardActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a later unbind sees null and throws.
     */
    private TopUpCreditCardActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewBtnBack;
    private View viewBtnNext;

    public TopUpCreditCardActivity_ViewBinding(TopUpCreditCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
        target.etCreditCard = Utils.findRequiredViewAsType(source, R.id.et_credit_card, "field 'etCreditCard'", EditText.class);
        target.etExpiry = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiry'", EditText.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv_code, "field 'etCvv'", EditText.class);
        // The checkbox is cast to MaterialCheckBox, so a view of another type under this id makes
        // the lookup throw.
        target.rememberCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'rememberCheckBox'", MaterialCheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        // Debouncing ignores further clicks in the same main-thread frame, so two taps within one
        // frame run onBtnNext only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNext'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnNext();
            }
        });
    }

    @Override
    public void unbind() {
        TopUpCreditCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNumber = null;
        target.tvAmount = null;
        target.tvTotalDue = null;
        target.etCreditCard = null;
        target.etExpiry = null;
        target.etCvv = null;
        target.rememberCheckBox = null;

        // Removing the listeners drops the anonymous classes that still hold the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
