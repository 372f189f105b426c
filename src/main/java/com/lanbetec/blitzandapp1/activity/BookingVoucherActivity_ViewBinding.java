/*
 * Connects BookingVoucherActivity's layout to its fields and click methods. The constructor looks
 * up each view by id, stores it in the activity's package-private fields, and routes clicks
 * through debouncing listeners to onAddCoupon, onBtnNext, onBtnBack and onFilter. It keeps each
 * clicked view so unbind can detach its listener, and unbind nulls the activity's view fields; a
 * second unbind throws.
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
import com.lanbetec.blitzandapp1.view.CountingTextView;

public class BookingVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeated call.
     */
    private BookingVoucherActivity target;

    private View viewIvActionRight;
    private View viewBtnBack;
    private View viewTvSortVoucher;
    private View viewBtnNext;

    public BookingVoucherActivity_ViewBinding(BookingVoucherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the layout lacks the id, and castView
        // does the same when the view is not the given class.
        view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onAddCoupon'");
        target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
        viewIvActionRight = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and re-enabled on the main thread, so a quick double tap calls onAddCoupon once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCoupon();
            }
        });
        target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
        target.tvTotalVoucher = Utils.findRequiredViewAsType(source, R.id.tv_total_voucher, "field 'tvTotalVoucher'", TextView.class);
        target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
        target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rvVoucher'", RecyclerView.class);
        target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnNext();
            }
        });

        // btn_back and tv_sort_voucher have no activity fields; only their views are kept so their
        // listeners can be removed.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sort_voucher, "method 'onFilter'");
        viewTvSortVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilter();
            }
        });
    }

    @Override
    public void unbind() {
        BookingVoucherActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeated unbind fails at the check above instead of
        // touching released views.
        this.target = null;

        target.ivActionRight = null;
        target.ctTimer = null;
        target.tvTotalVoucher = null;
        target.tvTotalDue = null;
        target.rvVoucher = null;
        target.rvBookingDetail = null;
        target.btnNext = null;

        // Removing listeners drops the references from these views back to the activity.
        this.viewIvActionRight.setOnClickListener(null);
        this.viewIvActionRight = null;
        this.viewBtnNext.setOnClickListener(null);
        this.viewBtnNext = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewTvSortVoucher.setOnClickListener(null);
        this.viewTvSortVoucher = null;
    }
}
