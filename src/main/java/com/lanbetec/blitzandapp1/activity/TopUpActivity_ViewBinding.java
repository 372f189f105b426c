/*
 * Connects the top-up layout to its activity. The constructor finds seven views and stores them in
 * the activity's fields, and attaches debounced click listeners to seven views that call the
 * matching handlers, from onSubstract and onAdd through to onBankTransfer. The subtract and add
 * views serve as both field and click target. unbind clears the activity's fields, detaches every
 * listener and nulls its own references; a second call throws because target has already been
 * nulled.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class TopUpActivity_ViewBinding implements Unbinder {
    private TopUpActivity target;

    /**
     * References to the seven clickable views, kept only so unbind can remove their listeners.
     */
    private View ivSubstractView;
    private View ivAddView;
    private View btnBackView;
    private View btTopupView;
    private View tvChangeCardView;
    private View tvCreditCardView;
    private View tvBankTransferView;

    public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time when the layout lacks the id or the view has a
        // different type, so the layout and the activity fields must stay in step.
        target.rvTopupAmount = Utils.findRequiredViewAsType(source, R.id.rv_topup_amount, "field 'rvTopupAmount'", RecyclerView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_amount, "field 'tvCardAmount'", TextView.class);
        View view;
        // The subtract view is found once, then cast to ImageView for the field and also given the
        // onSubstract listener; the description string names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.iv_substract, "field 'ivSubstract' and method 'onSubstract'");
        target.ivSubstract = Utils.castView(view, R.id.iv_substract, "field 'ivSubstract'", ImageView.class);
        ivSubstractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubstract();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAdd'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
        // The card icon is a field only, with no click handler.
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        // The remaining five views have click handlers but no activity field, so they are held
        // only here.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_topup, "method 'onTopup'");
        btTopupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopup();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_card, "method 'onChangeCard'");
        tvChangeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_credit_card, "method 'onCreditCard'");
        tvCreditCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreditCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_transfer, "method 'onBankTransfer'");
        tvBankTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBankTransfer();
            }
        });
    }

    @Override
    public void unbind() {
        TopUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so activity code must not use them
        // past this point.
        target.rvTopupAmount = null;
        target.tvSelected = null;
        target.tvCardName = null;
        target.tvCardAmount = null;
        target.ivSubstract = null;
        target.ivAdd = null;
        target.ivCard = null;

        // Each listener view is cleared and then dropped, covering the same seven views wired in
        // the constructor.
        ivSubstractView.setOnClickListener(null);
        ivSubstractView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btTopupView.setOnClickListener(null);
        btTopupView = null;
        tvChangeCardView.setOnClickListener(null);
        tvChangeCardView = null;
        tvCreditCardView.setOnClickListener(null);
        tvCreditCardView = null;
        tvBankTransferView.setOnClickListener(null);
        tvBankTransferView = null;
    }
}
