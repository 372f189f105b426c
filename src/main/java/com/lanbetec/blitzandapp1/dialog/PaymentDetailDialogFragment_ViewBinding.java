/*
 * Connects PaymentDetailDialogFragment to its layout. The constructor fills rvBookingDetail and
 * tvTotalPaid and routes taps on rl_main_layout to onClose through a debouncing listener. unbind
 * nulls both fields, removes the listener and clears target, so calling it again throws.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class PaymentDetailDialogFragment_ViewBinding implements Unbinder {
  private PaymentDetailDialogFragment target;

  private View mainLayoutView;

  @UiThread
  public PaymentDetailDialogFragment_ViewBinding(final PaymentDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_paid, "field 'tvTotalPaid'", TextView.class);
    // Only this view is kept in a field of this class, because it is the one view whose click
    // listener unbind must remove.
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBookingDetail = null;
    target.tvTotalPaid = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
