/*
 * Connects CreditCardInfoActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching activity field, and routes clicks on the back and next buttons to
 * onBtnBack and onBtnNext. unbind undoes this by nulling the activity's fields and detaching both
 * click listeners, and it may be called only once.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

public class CreditCardInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second call be detected.
     */
    private CreditCardInfoActivity target;

    /**
     * Kept so that unbind can remove the click listeners.
     */
    private View viewBtnBack;
    private View viewBtnNext;

    public CreditCardInfoActivity_ViewBinding(CreditCardInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // the view has another type.
        target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
        target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
        target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);
        target.etCreditCard = Utils.findRequiredViewAsType(source, R.id.et_credit_card, "field 'etCreditCard'", EditText.class);
        target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
        target.etExpiry = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiry'", EditText.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv_code, "field 'etCvv'", EditText.class);
        target.rememberCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'rememberCheckBox'", MaterialCheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the
        // next main-thread turn, so a fast double tap runs the handler only once.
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
        CreditCardInfoActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctTimer = null;
        target.tvTotalDue = null;
        target.rvBookingDetail = null;
        target.etCreditCard = null;
        target.ivTimer = null;
        target.etExpiry = null;
        target.etCvv = null;
        target.rememberCheckBox = null;

        // Removing the listeners stops the views from holding the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
