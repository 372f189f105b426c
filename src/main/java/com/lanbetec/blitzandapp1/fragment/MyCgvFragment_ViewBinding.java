/*
 * Connects MyCgvFragment's view fields and click handlers to a view hierarchy. The constructor
 * looks up each id in source, assigns the matching fragment field and installs click listeners
 * that call the fragment's handler methods. Every lookup uses the required form, so a missing id
 * or a view of the wrong type fails with an exception whose message is built from the quoted field
 * or method description. Views that get a listener are also kept in fields so that unbind can
 * detach them. unbind nulls every fragment field and listener and can succeed only once per
 * instance.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCgvFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MyCgvFragment target;

  /**
   * This field and the View fields below each hold a view that received a click listener, kept
   * only so unbind can remove it.
   */
  private View ticketView;

  private View nameView;

  private View cgvPayValueView;

  private View cgvPointValueView;

  private View cgvPayView;

  private View logOutView;

  private View ecouponView;

  private View evoucherView;

  private View favoriteMoviesView;

  private View favoriteCinemaView;

  private View transactionHistoryView;

  private View manageCardView;

  private View notificationView;

  public MyCgvFragment_ViewBinding(final MyCgvFragment target, View source) {
    this.target = target;

    View view;
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // btn_ticket_small is both the ivTicket field and the onTicket click target, so one lookup
    // serves both and castView checks its type.
    view = Utils.findRequiredView(source, R.id.btn_ticket_small, "field 'ivTicket' and method 'onTicket'");
    target.ivTicket = Utils.castView(view, R.id.btn_ticket_small, "field 'ivTicket'", RoundedImageView.class);
    ticketView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap opens one dialog or screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicket();
      }
    });
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.txt_ticket_small, "field 'tvTicket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onProfile'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tv_cgv_pay_value and tv_cgv_pay (bound below) both call onCgvPay, so either view opens the
    // same screen.
    view = Utils.findRequiredView(source, R.id.tv_cgv_pay_value, "field 'tvCgvPayValue' and method 'onCgvPay'");
    target.tvCgvPayValue = Utils.castView(view, R.id.tv_cgv_pay_value, "field 'tvCgvPayValue'", TextView.class);
    cgvPayValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCgvPay();
      }
    });
    // The point value text is both a field and the click target for onCgvPoint.
    view = Utils.findRequiredView(source, R.id.tv_cgv_point_value, "field 'tvCgvPointValue' and method 'onCgvPoint'");
    target.tvCgvPointValue = Utils.castView(view, R.id.tv_cgv_point_value, "field 'tvCgvPointValue'", TextView.class);
    cgvPointValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCgvPoint();
      }
    });
    // iv_profile_image is bound only as a field; it gets no click listener here, and onProfile is
    // reached through tv_name.
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cgv_pay, "method 'onCgvPay'");
    cgvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCgvPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onLogout'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ecoupon, "method 'onEcoupon'");
    ecouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEcoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evoucher, "method 'onEvoucher'");
    evoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite_movies, "method 'onFavMovies'");
    favoriteMoviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite_cinema, "method 'onFavCinemas'");
    favoriteCinemaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavCinemas();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transaction_history, "method 'onTransactionHistory'");
    transactionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_card, "method 'onManageCard'");
    manageCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notif, "method 'onNotification'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotification();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException because target was nulled on the first. The
    // fragment's view fields are cleared so it holds no views afterwards, and each listener is
    // removed before its reference is dropped, so the views stop referring to the fragment through
    // the anonymous listeners.
    MyCgvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCard = null;
    target.ivTicket = null;
    target.tvTicket = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvCgvPayValue = null;
    target.tvCgvPointValue = null;
    target.ivProfileImage = null;

    ticketView.setOnClickListener(null);
    ticketView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    cgvPayValueView.setOnClickListener(null);
    cgvPayValueView = null;
    cgvPointValueView.setOnClickListener(null);
    cgvPointValueView = null;
    cgvPayView.setOnClickListener(null);
    cgvPayView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    ecouponView.setOnClickListener(null);
    ecouponView = null;
    evoucherView.setOnClickListener(null);
    evoucherView = null;
    favoriteMoviesView.setOnClickListener(null);
    favoriteMoviesView = null;
    favoriteCinemaView.setOnClickListener(null);
    favoriteCinemaView = null;
    transactionHistoryView.setOnClickListener(null);
    transactionHistoryView = null;
    manageCardView.setOnClickListener(null);
    manageCardView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
