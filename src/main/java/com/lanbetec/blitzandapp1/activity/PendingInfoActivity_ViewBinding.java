/*
 * Connects PendingInfoActivity's seven view fields to the layout and wires the copy and back views
 * to `onCopy` and `onBtnBack` through debounced click listeners. `unbind` nulls those fields and
 * clears both listeners, and it throws if called a second time.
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

public class PendingInfoActivity_ViewBinding implements Unbinder {
  private PendingInfoActivity target;

  private View copyButton;

  private View backButton;

  /**
   * Each lookup is required, so a missing id fails during construction with an exception naming
   * the quoted field or method.
   */
  public PendingInfoActivity_ViewBinding(final PendingInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    target.tvVirtualAccount = Utils.findRequiredViewAsType(source, R.id.tv_virtual_account, "field 'tvVirtualAccount'", TextView.class);
    target.tvVirtualAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_virtual_account_info, "field 'tvVirtualAccountInfo'", TextView.class);
    target.txExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'txExpire'", TextView.class);
    target.tvVirtualAccountLabel = Utils.findRequiredViewAsType(source, R.id.tv_virtual_account_label, "field 'tvVirtualAccountLabel'", TextView.class);
    target.rvPaymentStep = Utils.findRequiredViewAsType(source, R.id.rv_payment_step, "field 'rvPaymentStep'", RecyclerView.class);
    // The copy and back views have no activity field; they are kept here only so `unbind` can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onCopy'");
    this.copyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopy();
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
    final PendingInfoActivity target = this.target;
    // The activity is read into a local and the field is nulled first, so a second call throws
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ctTimer = null;
    target.tvVirtualAccount = null;
    target.tvVirtualAccountInfo = null;
    target.txExpire = null;
    target.tvVirtualAccountLabel = null;
    target.rvPaymentStep = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    this.copyButton.setOnClickListener(null);
    this.copyButton = null;
    this.backButton.setOnClickListener(null);
    this.backButton = null;
  }
}
