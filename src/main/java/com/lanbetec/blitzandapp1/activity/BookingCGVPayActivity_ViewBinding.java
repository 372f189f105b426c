/*
 * Binds a BookingCGVPayActivity to its layout. The constructor fills the activity's view fields by
 * id and attaches debounced click listeners that forward to five of its handlers. It keeps those
 * clickable views here so unbind can detach them. unbind works only once: it nulls target first,
 * so a second call throws IllegalStateException.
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

public class BookingCGVPayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private BookingCGVPayActivity target;

  /**
   * Like the other kept views, this exists only so unbind can remove its click listener.
   */
  private View viewTogglePin;

  private View viewBack;

  private View viewTnc;

  private View viewChange;

  private View viewNext;

  /**
   * Any id missing from source makes the matching lookup throw, with the quoted text naming the
   * field or method.
   */
  public BookingCGVPayActivity_ViewBinding(final BookingCGVPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotalDue = Utils.findRequiredViewAsType(source, R.id.tv_total_due, "field 'tvTotalDue'", TextView.class);
    target.tvTotalDueInput = Utils.findRequiredViewAsType(source, R.id.tv_total_due_input, "field 'tvTotalDueInput'", TextView.class);
    target.rvBookingDetail = Utils.findRequiredViewAsType(source, R.id.rv_booking_detail, "field 'rvBookingDetail'", RecyclerView.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    // The toggle is both a field and a click target, so one lookup serves the cast field and the
    // kept listener view.
    view = Utils.findRequiredView(source, R.id.toggle_pin, "field 'togglePin' and method 'onTogglePassword'");
    target.togglePin = Utils.castView(view, R.id.toggle_pin, "field 'togglePin'", ImageView.class);
    viewTogglePin = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTogglePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tnc, "field 'tvTnc' and method 'onTnc'");
    target.tvTnc = Utils.castView(view, R.id.tv_tnc, "field 'tvTnc'", TextView.class);
    viewTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTnc();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNext();
      }
    });
    // btn_back and btn_change have no fields in the activity; only the kept views reference them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onBankChange'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankChange();
      }
    });
  }

  /**
   * Clears the activity's fields first, then removes the listeners, which capture target, so the
   * views no longer hold the activity.
   */
  @Override
  public void unbind() {
    BookingCGVPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctTimer = null;
    target.ivIcon = null;
    target.tvCardCode = null;
    target.tvBalance = null;
    target.tvTotalDue = null;
    target.tvTotalDueInput = null;
    target.rvBookingDetail = null;
    target.etPin = null;
    target.togglePin = null;
    target.tvTnc = null;
    target.btnNext = null;

    viewTogglePin.setOnClickListener(null);
    viewTogglePin = null;
    viewTnc.setOnClickListener(null);
    viewTnc = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
