/*
 * Connects BookingEcouponNewActivity to its layout: it finds the coupon field, next button and
 * close icon by id, stores them in the activity, and wires the button to onNext and the icon to
 * onClose. unbind reverses this once and fails on a second call.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class BookingEcouponNewActivity_ViewBinding implements Unbinder {
  private BookingEcouponNewActivity target;

  private View viewNext;

  private View viewActionRight;

  public BookingEcouponNewActivity_ViewBinding(final BookingEcouponNewActivity target, View source) {
    this.target = target;

    View view;
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewNext = view;
    // Debounced, so a quick second tap does not submit the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onClose'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    BookingEcouponNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoupon = null;
    target.btNext = null;
    target.ivActionRight = null;

    // Listeners are detached so the views stop referring to the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
  }
}
