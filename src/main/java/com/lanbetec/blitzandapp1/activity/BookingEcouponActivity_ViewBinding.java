/*
 * Connects BookingEcouponActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's matching field, and attaches click listeners that call the
 * activity's handlers. The listener views are also kept here so that unbind can detach them.
 * unbind must run once; it clears the activity's view fields and listeners so the activity no
 * longer holds the layout.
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

public class BookingEcouponActivity_ViewBinding implements Unbinder {
  private BookingEcouponActivity target;

  private View viewActionRight;

  private View viewNext;

  private View viewBack;

  private View viewSortVoucher;

  /**
   * Each lookup fails with an error naming the field or method when its id is missing, so every id
   * used here must exist in the activity's layout.
   */
  public BookingEcouponActivity_ViewBinding(final BookingEcouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onAddCoupon'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not open the add-coupon screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNext();
      }
    });
    // The back and sort views only get click listeners; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_voucher, "method 'onFilter'");
    viewSortVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
  }

  @Override
  public void unbind() {
    BookingEcouponActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActionRight = null;
    target.ctTimer = null;
    target.tvTotalVoucher = null;
    target.tvTotalDue = null;
    target.rvVoucher = null;
    target.rvBookingDetail = null;
    target.btnNext = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSortVoucher.setOnClickListener(null);
    viewSortVoucher = null;
  }
}
