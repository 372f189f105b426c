/*
 * Connects a TopUpCompleteActivity to its inflated layout: the constructor looks up eight text
 * views and two buttons by id, stores them in the activity's fields, and wires the buttons to
 * onBack and onBackHome. unbind reverses all of it. The constructor runs once after the layout
 * exists, and unbind once when the bindings are no longer needed, since a second unbind throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class TopUpCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the activity's fields; it is null after unbind, which is how a
     * repeated unbind is detected.
     */
    private TopUpCompleteActivity target;

    /**
     * The button views are kept so unbind can detach their click listeners.
     */
    private View viewBack;
    private View viewBackHome;

    public TopUpCompleteActivity_ViewBinding(TopUpCompleteActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from source or the view is not a TextView, and
        // the quoted string names the field in that error. tvTitlePage is read from the view with
        // id tv_name.
        target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitlePage'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.tvSalesId = Utils.findRequiredViewAsType(source, R.id.tv_sales_id, "field 'tvSalesId'", TextView.class);
        target.tvBookingCode = Utils.findRequiredViewAsType(source, R.id.tv_booking_code, "field 'tvBookingCode'", TextView.class);
        target.tvOrderComplete = Utils.findRequiredViewAsType(source, R.id.tv_order_complete, "field 'tvOrderComplete'", TextView.class);
        target.tvPaidBy = Utils.findRequiredViewAsType(source, R.id.tv_paid_by, "field 'tvPaidBy'", TextView.class);
        target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tvAmountPaid'", TextView.class);
        target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining_balance, "field 'tvRemaining'", TextView.class);
        // findRequiredView returns a plain View, since only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewBack = view;
        // ButterKnife's debouncing listener runs doClick only for the first click within one
        // main-thread frame, across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_back_home, "method 'onBackHome'");
        viewBackHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackHome();
            }
        });
    }

    @Override
    public void unbind() {
        TopUpCompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlePage = null;
        target.tvCardNumber = null;
        target.tvSalesId = null;
        target.tvBookingCode = null;
        target.tvOrderComplete = null;
        target.tvPaidBy = null;
        target.tvAmountPaid = null;
        target.tvRemaining = null;

        // Removing the listeners drops the anonymous classes that still hold target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBackHome.setOnClickListener(null);
        viewBackHome = null;
    }
}
