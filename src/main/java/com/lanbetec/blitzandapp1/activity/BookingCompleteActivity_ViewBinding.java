/*
 * Binds BookingCompleteActivity's nineteen view fields from the inflated layout with ButterKnife
 * helpers and connects four click-only views to its handlers. The constructor fills the activity's
 * package-visible fields and keeps its own references to the clickable views. unbind() nulls both
 * sets and removes the listeners, and it may be called only once per binding.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class BookingCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a second call finds it null and throws.
   */
  private BookingCompleteActivity target;

  /**
   * The four clickable views have no activity field. These references exist only so unbind() can
   * detach their listeners.
   */
  private View ivInfo;

  private View btnBack;

  private View btnNext;

  private View btnTicket;

  public BookingCompleteActivity_ViewBinding(final BookingCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view is of another class.
    target.tvOrderComplete = Utils.findRequiredViewAsType(source, R.id.tv_order_complete, "field 'tvOrderComplete'", TextView.class);
    target.tvBookingCode = Utils.findRequiredViewAsType(source, R.id.tv_booking_code, "field 'tvBookingCode'", TextView.class);
    target.tvSalesId = Utils.findRequiredViewAsType(source, R.id.tv_sales_id, "field 'tvSalesId'", TextView.class);
    target.tvPasskey = Utils.findRequiredViewAsType(source, R.id.tv_passkey, "field 'tvPasskey'", TextView.class);
    target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'tvMovieTitle'", TextView.class);
    target.tvMovieInfo = Utils.findRequiredViewAsType(source, R.id.tv_movie_info, "field 'tvMovieInfo'", TextView.class);
    target.tvMovieSeats = Utils.findRequiredViewAsType(source, R.id.tv_movie_seats, "field 'tvMovieSeats'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tvAmountPaid'", TextView.class);
    target.tvPaidBy = Utils.findRequiredViewAsType(source, R.id.tv_paid_by, "field 'tvPaidBy'", TextView.class);
    target.ivActionRight = Utils.findRequiredViewAsType(source, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining_points, "field 'tvRemaining'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvAmountPaidInfo = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid_info, "field 'tvAmountPaidInfo'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitlePage'", TextView.class);
    target.ly_completeMovie = Utils.findRequiredViewAsType(source, R.id.ly_complete_movie, "field 'ly_completeMovie'", ConstraintLayout.class);
    target.ly_completeSnack = Utils.findRequiredViewAsType(source, R.id.ly_complete_snack, "field 'ly_completeSnack'", ConstraintLayout.class);
    target.tvSnackInfo = Utils.findRequiredViewAsType(source, R.id.tv_snack_info, "field 'tvSnackInfo'", TextView.class);
    // The border is taken as a plain View, so no class check is made for it.
    target.ly_border = Utils.findRequiredView(source, R.id.border, "field 'ly_border'");
    target.rvCompleteSnack = Utils.findRequiredViewAsType(source, R.id.rv_complete_snack, "field 'rvCompleteSnack'", RecyclerView.class);
    // The info icon opens the payment detail dialog through onBtnInfo.
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onBtnInfo'");
    ivInfo = view;
    // DebouncingOnClickListener drops clicks that arrive again before it re-enables itself on the
    // main thread, so a double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
    // The view with id btn_next is wired to onBackHome, which posts GoHomeEvent and finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBackHome'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
    // The ticket button calls onTicket, which loads the ticket only when the cached order data is
    // present.
    view = Utils.findRequiredView(source, R.id.btn_ticket, "method 'onTicket'");
    btnTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicket();
      }
    });
  }

  @Override
  public void unbind() {
    BookingCompleteActivity target = this.target;
    // Throws if the bindings were already cleared, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderComplete = null;
    target.tvBookingCode = null;
    target.tvSalesId = null;
    target.tvPasskey = null;
    target.tvMovieTitle = null;
    target.tvMovieInfo = null;
    target.tvMovieSeats = null;
    target.tvAmountPaid = null;
    target.tvPaidBy = null;
    target.ivActionRight = null;
    target.tvRemaining = null;
    target.ivCover = null;
    target.tvAmountPaidInfo = null;
    target.tvTitlePage = null;
    target.ly_completeMovie = null;
    target.ly_completeSnack = null;
    target.tvSnackInfo = null;
    target.ly_border = null;
    target.rvCompleteSnack = null;

    // Removing the listeners stops the views from calling into the released activity.
    ivInfo.setOnClickListener(null);
    ivInfo = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
    btnTicket.setOnClickListener(null);
    btnTicket = null;
  }
}
