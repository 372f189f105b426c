/*
 * Connects PaymentActivity's fields and click handlers to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each required view by id in `source` and casts
 * it where the field has a concrete type. It stores the view on the activity, and for each
 * clickable view it keeps a private reference and installs a listener that forwards the click to
 * an activity method. `unbind` undoes this: it nulls every activity field, then clears each
 * listener through the private references, so it can run only once per binding.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; `unbind` sets it to null, and that null is how a
   * second `unbind` call is detected.
   */
  private PaymentActivity target;

  /**
   * The private View fields exist only so `unbind` can remove the click listeners later; four of
   * them (credit card, bank transfer, other payment, back) have no matching activity field at all.
   */
  private View seatsView;

  private View ecouponLayout;

  private View voucherLayout;

  private View cgvPointLayout;

  private View insuranceChevron;

  private View actionButton;

  private View seeDetailView;

  private View insuranceCheckBoxView;

  private View creditCardLayout;

  private View bankTransferLayout;

  private View otherPaymentLayout;

  private View backButton;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails during construction
   * with an exception whose message uses the quoted field/method description.
   */
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view because each listener captures `target`, not
    // the view it is attached to.
    View view;
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'tvMovieTitle'", TextView.class);
    target.tvMovieInfo = Utils.findRequiredViewAsType(source, R.id.tv_movie_info, "field 'tvMovieInfo'", TextView.class);
    // Both the seats text and the see-detail text call `onSnackDetil`, so tapping either one runs
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_seats, "field 'tvSeats' and method 'onSnackDetil'");
    target.tvSeats = Utils.castView(view, R.id.tv_seats, "field 'tvSeats'", TextView.class);
    this.seatsView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been released on the main thread, so a quick double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnackDetil();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ecoupon, "field 'layoutEcoupon' and method 'onEcoupon'");
    target.layoutEcoupon = view;
    this.ecouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEcoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_voucher, "field 'layoutVoucher' and method 'onVoucher'");
    target.layoutVoucher = view;
    this.voucherLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cgv_point, "field 'layoutCgvPoint' and method 'onCgvPoint'");
    target.layoutCgvPoint = view;
    this.cgvPointLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCgvPoint();
      }
    });
    // The text fields and the first three chevrons are bound without listeners; only the insurance
    // chevron below gets a click handler.
    target.tvEcoupon = Utils.findRequiredViewAsType(source, R.id.tv_ecoupon, "field 'tvEcoupon'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvCgvPoint = Utils.findRequiredViewAsType(source, R.id.tv_cgv_point, "field 'tvCgvPoint'", TextView.class);
    target.tvSelectedEcoupon = Utils.findRequiredViewAsType(source, R.id.tv_selected_ecoupon, "field 'tvSelectedEcoupon'", TextView.class);
    target.tvSelectedVoucher = Utils.findRequiredViewAsType(source, R.id.tv_selected_voucher, "field 'tvSelectedVoucher'", TextView.class);
    target.tvSelectedCgvPoint = Utils.findRequiredViewAsType(source, R.id.tv_selected_cgv_point, "field 'tvSelectedCgvPoint'", TextView.class);
    target.chevronEcoupon = Utils.findRequiredView(source, R.id.chevron_ecoupon, "field 'chevronEcoupon'");
    target.chevronVoucher = Utils.findRequiredView(source, R.id.chevron_voucher, "field 'chevronVoucher'");
    target.chevronCgvPoint = Utils.findRequiredView(source, R.id.chevron_cgv_point, "field 'chevronCgvPoint'");
    view = Utils.findRequiredView(source, R.id.chevron_insurance, "field 'chevronInsurance' and method 'onInsurance'");
    target.chevronInsurance = view;
    this.insuranceChevron = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInsurance();
      }
    });
    // `findRequiredView` plus `castView` is used instead of `findRequiredViewAsType` whenever the
    // same view also needs a listener, so the uncast View can be kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
    this.actionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
    target.tv_seat_text = Utils.findRequiredViewAsType(source, R.id.tv_seat_text, "field 'tv_seat_text'", TextView.class);
    target.tv_your_movie = Utils.findRequiredViewAsType(source, R.id.tv_your_movie, "field 'tv_your_movie'", TextView.class);
    target.tv_pickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tv_pickup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onSnackDetil'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    this.seeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnackDetil();
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // These two fields are bound as ConstraintLayout from the `ly_` ids; `castView` fails if the
    // layout uses a different view class there.
    target.ivBookMovieSnack = Utils.findRequiredViewAsType(source, R.id.ly_book_movie_snack, "field 'ivBookMovieSnack'", ConstraintLayout.class);
    target.ivBookSnackOnly = Utils.findRequiredViewAsType(source, R.id.ly_book_snack_only, "field 'ivBookSnackOnly'", ConstraintLayout.class);
    target.rvBookSnack = Utils.findRequiredViewAsType(source, R.id.rv_book_snack, "field 'rvBookSnack'", RecyclerView.class);
    target.lyInsurance = Utils.findRequiredViewAsType(source, R.id.layout_insurance, "field 'lyInsurance'", LinearLayout.class);
    // A click listener, not a checked-change listener, is used for the checkbox, so
    // `onSetInsurance` runs on a user tap but not when code calls `setChecked`.
    view = Utils.findRequiredView(source, R.id.checkbox_insurance, "field 'insuranceCheckBox' and method 'onSetInsurance'");
    target.insuranceCheckBox = Utils.castView(view, R.id.checkbox_insurance, "field 'insuranceCheckBox'", MaterialCheckBox.class);
    this.insuranceCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetInsurance();
      }
    });
    target.tvInfoSnack = Utils.findRequiredViewAsType(source, R.id.tv_info_snack_payment, "field 'tvInfoSnack'", TextView.class);
    // From here on the bindings are method-only: the view is kept just for its listener, and the
    // activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.layout_creditcard, "method 'onCreditCard'");
    this.creditCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreditCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_transfer, "method 'onBankTransfer'");
    this.bankTransferLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankTransfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_other_payment, "method 'onOtherPayment'");
    this.otherPaymentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    this.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    final PaymentActivity target = this.target;
    // The activity is read into a local and the field is nulled before anything else, so a
    // repeated call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree once the layout
    // is no longer in use.
    target.ctTimer = null;
    target.tvMovieTitle = null;
    target.tvMovieInfo = null;
    target.tvSeats = null;
    target.layoutEcoupon = null;
    target.layoutVoucher = null;
    target.layoutCgvPoint = null;
    target.tvEcoupon = null;
    target.tvVoucher = null;
    target.tvCgvPoint = null;
    target.tvSelectedEcoupon = null;
    target.tvSelectedVoucher = null;
    target.tvSelectedCgvPoint = null;
    target.chevronEcoupon = null;
    target.chevronVoucher = null;
    target.chevronCgvPoint = null;
    target.chevronInsurance = null;
    target.btnAction = null;
    target.tv_seat_text = null;
    target.tv_your_movie = null;
    target.tv_pickup = null;
    target.tvSeeDetail = null;
    target.ivCover = null;
    target.ivBookMovieSnack = null;
    target.ivBookSnackOnly = null;
    target.rvBookSnack = null;
    target.lyInsurance = null;
    target.insuranceCheckBox = null;
    target.tvInfoSnack = null;

    // Each listener is an anonymous class holding `target`, so clearing it stops the views from
    // keeping the activity reachable; the private references cannot be null here because the
    // constructor assigned them all.
    this.seatsView.setOnClickListener(null);
    this.seatsView = null;
    this.ecouponLayout.setOnClickListener(null);
    this.ecouponLayout = null;
    this.voucherLayout.setOnClickListener(null);
    this.voucherLayout = null;
    this.cgvPointLayout.setOnClickListener(null);
    this.cgvPointLayout = null;
    this.insuranceChevron.setOnClickListener(null);
    this.insuranceChevron = null;
    this.actionButton.setOnClickListener(null);
    this.actionButton = null;
    this.seeDetailView.setOnClickListener(null);
    this.seeDetailView = null;
    this.insuranceCheckBoxView.setOnClickListener(null);
    this.insuranceCheckBoxView = null;
    this.creditCardLayout.setOnClickListener(null);
    this.creditCardLayout = null;
    this.bankTransferLayout.setOnClickListener(null);
    this.bankTransferLayout = null;
    this.otherPaymentLayout.setOnClickListener(null);
    this.otherPaymentLayout = null;
    this.backButton.setOnClickListener(null);
    this.backButton = null;
  }
}
