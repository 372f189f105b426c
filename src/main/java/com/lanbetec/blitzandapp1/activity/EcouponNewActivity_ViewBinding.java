/*
 * Connects an EcouponNewActivity to its inflated layout. It binds the coupon text field, the Next
 * button and the right-hand action icon, and routes clicks on Next to onNext and clicks on the
 * icon to onClose through debounced listeners. The two clicked views are kept so that unbind can
 * detach their listeners.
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

public class EcouponNewActivity_ViewBinding implements Unbinder {
  private EcouponNewActivity target;

  private View viewNext;

  private View viewActionRight;

  public EcouponNewActivity_ViewBinding(final EcouponNewActivity target, View source) {
    this.target = target;

    View view;
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    // Next is both a field and a click source, so the found view is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    // The action icon is bound to onClose, which is why the activity shows a close drawable on it.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onClose'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    EcouponNewActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoupon = null;
    target.btNext = null;
    target.ivActionRight = null;

    // Removing the listeners drops the views' references to the activity through the captured
    // target.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
  }
}
