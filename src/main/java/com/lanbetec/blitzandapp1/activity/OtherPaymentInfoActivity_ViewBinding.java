/*
 * Binds OtherPaymentInfoActivity's layout views into its fields and wires three buttons to its
 * click handlers, then clears all of it in unbind. Each lookup throws if the id is absent or the
 * view has the wrong type, so the layout must contain all ten field views and the three buttons.
 * The button views are held here only so that their listeners can be detached later.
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

public class OtherPaymentInfoActivity_ViewBinding implements Unbinder {
  private OtherPaymentInfoActivity target;

  private View btnBackView;

  private View btnNextView;

  private View btnChangeView;

  public OtherPaymentInfoActivity_ViewBinding(final OtherPaymentInfoActivity target, View source) {
    this.target = target;

    target.tvOtherPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_other_payment_name, "field 'tvOtherPaymentName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
    target.rvPaymentStep = Utils.findRequiredViewAsType(source, R.id.rv_payment_step, "field 'rvPaymentStep'", RecyclerView.class);
    // totalDivider is typed as a plain View, so it needs no cast.
    target.totalDivider = Utils.findRequiredView(source, R.id.total_divider, "field 'totalDivider'");
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
    target.tvTotalDueText = Utils.findRequiredViewAsType(source, R.id.tv_total_due_text, "field 'tvTotalDueText'", TextView.class);
    View view;
    // The three buttons have no fields on the target, so only their click listeners are bound,
    // each debounced so that a double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onOtherPaymentChange'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherPaymentChange();
      }
    });
  }

  @Override
  public void unbind() {
    OtherPaymentInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtherPaymentName = null;
    target.ivIcon = null;
    // After this, the activity's onPause and onResume find ctTimer null and skip the timer calls.
    target.ctTimer = null;
    target.tvTotalDue = null;
    target.rvPaymentStep = null;
    target.totalDivider = null;
    target.tvTotalText = null;
    target.rvBookingDetail = null;
    target.ivTimer = null;
    target.tvTotalDueText = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
