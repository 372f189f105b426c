/*
 * Wires this activity's layout to the fields and click handlers it declares. The constructor looks
 * up each required view and stores it in the activity. It also sets debounced listeners on the
 * back, next and change buttons, which call onBtnBack, onBtnNext and onBankChange. unbind undoes
 * all of this and can run only once.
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

public class BankTransferInfoActivity_ViewBinding implements Unbinder {
  private BankTransferInfoActivity target;

  private View btnNextView;
  private View btnBackView;
  private View btnChangeView;

  public BankTransferInfoActivity_ViewBinding(final BankTransferInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrong-typed view raises an exception whose text names the field.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
    target.rvPaymentStep = Utils.findRequiredViewAsType(source, R.id.rv_payment_step, "field 'rvPaymentStep'", RecyclerView.class);
    target.totalDivider = Utils.findRequiredView(source, R.id.total_divider, "field 'totalDivider'");
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
    target.tvTotalDueText = Utils.findRequiredViewAsType(source, R.id.tv_total_due_text, "field 'tvTotalDueText'", TextView.class);
    // The button views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBackView = view;
    // A debounced listener ignores a second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onBankChange'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankChange();
      }
    });
  }

  @Override
  public void unbind() {
    BankTransferInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.ivIcon = null;
    target.ctTimer = null;
    target.tvTotalDue = null;
    target.rvPaymentStep = null;
    target.totalDivider = null;
    target.tvTotalText = null;
    target.rvBookingDetail = null;
    target.ivTimer = null;
    target.tvTotalDueText = null;

    // Dropping the listeners ends the buttons' references to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
