/*
 * Butter Knife binding for BankTransferActivity. The constructor assigns four required views into
 * the activity's fields and attaches debounced click listeners to the copy and back buttons,
 * forwarding to onCopy and onBtnBack. unbind nulls those fields and detaches both listeners, and
 * it throws if called after the bindings are already cleared.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CountingTextView;

public class BankTransferActivity_ViewBinding implements Unbinder {
    private BankTransferActivity target;

    private View copyView;
    private View backView;

    public BankTransferActivity_ViewBinding(BankTransferActivity bankTransferActivity, View view) {
        this.target = bankTransferActivity;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view is of another type.
        bankTransferActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        bankTransferActivity.ctTimer = Utils.findRequiredViewAsType(view, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
        bankTransferActivity.tvVirtualAccount = Utils.findRequiredViewAsType(view, R.id.tv_virtual_account, "field 'tvVirtualAccount'", TextView.class);
        bankTransferActivity.rvPaymentStep = Utils.findRequiredViewAsType(view, R.id.rv_payment_step, "field 'rvPaymentStep'", RecyclerView.class);
        // Copy and back are click targets only, so just their views are kept, for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_copy, "method 'onCopy'");
        this.copyView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bankTransferActivity.onCopy();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_back, "method 'onBtnBack'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bankTransferActivity.onBtnBack();
            }
        });
    }

    @Override
    public void unbind() {
        BankTransferActivity bankTransferActivity = this.target;
        // target becomes null on the first call, so a second call skips this block and throws.
        if (bankTransferActivity != null) {
            this.target = null;
            bankTransferActivity.tvName = null;
            bankTransferActivity.ctTimer = null;
            bankTransferActivity.tvVirtualAccount = null;
            bankTransferActivity.rvPaymentStep = null;
            this.copyView.setOnClickListener(null);
            this.copyView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
