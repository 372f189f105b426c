/*
 * Binds BookingCGVPointActivity's views from the inflated layout with ButterKnife helpers and
 * connects four click targets to the activity's handlers. The constructor looks up each view by id
 * and assigns it to the activity's package-visible fields. It also keeps its own references to the
 * clickable views, and unbind() later nulls both sets and detaches the listeners. The constructor
 * runs once per binding, and unbind() may be called only once.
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

public class BookingCGVPointActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, which is how a second unbind()
   * is detected.
   */
  private BookingCGVPointActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind() can remove their
   * listeners.
   */
  private View togglePin;

  private View tvTnc;

  private View btnNext;

  private View btnBack;

  public BookingCGVPointActivity_ViewBinding(final BookingCGVPointActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view is not of the given class.
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
    target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    // The view is fetched once as a plain View, then cast for the field and reused for the
    // listener, so the field and the click handler refer to the same widget.
    view = Utils.findRequiredView(source, R.id.toggle_pin, "field 'togglePin' and method 'onTogglePassword'");
    target.togglePin = Utils.castView(view, R.id.toggle_pin, "field 'togglePin'", ImageView.class);
    togglePin = view;
    // DebouncingOnClickListener drops clicks that arrive again before it re-enables itself on the
    // main thread, so a quick double tap calls onTogglePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tnc, "field 'tvTnc' and method 'onTnc'");
    target.tvTnc = Utils.castView(view, R.id.tv_tnc, "field 'tvTnc'", TextView.class);
    tvTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTnc();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNext();
      }
    });
    // The back button is bound only for its click; no activity field receives it, so this binding
    // holds the only reference.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    BookingCGVPointActivity target = this.target;
    // A second call finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctTimer = null;
    target.tvBalance = null;
    target.tvTotalDue = null;
    target.rvBookingDetail = null;
    target.etPin = null;
    target.togglePin = null;
    target.tvTnc = null;
    target.btnNext = null;

    // The listeners are removed after the fields are cleared, using the local references that kept
    // the clickable views reachable until now.
    togglePin.setOnClickListener(null);
    togglePin = null;
    tvTnc.setOnClickListener(null);
    tvTnc = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
