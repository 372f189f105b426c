/*
 * Binds CSStoreActivity's views by id into its fields and wires btn_copy to onCopy and btn_back to
 * onBtnBack through debouncing click listeners. unbind reverses this: it nulls the fields, removes
 * both listeners, and throws if it is called a second time.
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

public class CSStoreActivity_ViewBinding implements Unbinder {
    private CSStoreActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the copy and back buttons have no fields
     * in the activity.
     */
    private View viewBtnCopy;
    private View viewBtnBack;

    public CSStoreActivity_ViewBinding(CSStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the given class, naming the
        // field in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
        target.tvPaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_payment_code, "field 'tvPaymentCode'", TextView.class);
        target.tvPaymentStore = Utils.findRequiredViewAsType(source, R.id.tv_payment_cstore, "field 'tvPaymentStore'", TextView.class);
        target.rvPaymentStep = Utils.findRequiredViewAsType(source, R.id.rv_payment_step, "field 'rvPaymentStep'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onCopy'");
        viewBtnCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCopy();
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
        CSStoreActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released so a repeated call fails the null check above.
        this.target = null;

        target.tvName = null;
        target.ctTimer = null;
        target.tvPaymentCode = null;
        target.tvPaymentStore = null;
        target.rvPaymentStep = null;

        // Removing the listeners breaks the link from these views back to the activity.
        this.viewBtnCopy.setOnClickListener(null);
        this.viewBtnCopy = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
    }
}
