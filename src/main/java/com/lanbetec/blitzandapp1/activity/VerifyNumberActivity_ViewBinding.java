/*
 * Binds the countdown text, resend label, code input and verify button of VerifyNumberActivity
 * into its fields, and connects three click handlers. The countdown view doubles as the resend
 * trigger and the verify button as the submit trigger, so each is both a field and a click target;
 * the back button is click-only. Required lookups fail fast when an id is absent. unbind clears
 * the fields and listeners once and throws on a second call.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.mukesh.OtpView;

public class VerifyNumberActivity_ViewBinding implements Unbinder {
  private VerifyNumberActivity target;

  private View resendView;

  private View verifyView;

  private View backView;

  public VerifyNumberActivity_ViewBinding(final VerifyNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ctv_otp, "field 'ctvOtp' and method 'onResend'");
    // The view is found once, cast to CountingTextView for the field, and also kept in resendView
    // so that its listener can be cleared later.
    target.ctvOtp = Utils.castView(view, R.id.ctv_otp, "field 'ctvOtp'", CountingTextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResend();
      }
    });
    target.tvResendLabel = Utils.findRequiredViewAsType(source, R.id.tv_resend_label, "field 'tvResendLabel'", TextView.class);
    target.ovVerify = Utils.findRequiredViewAsType(source, R.id.ov_verify, "field 'ovVerify'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onVerify'");
    target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", Button.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after the binding is marked as released.
    VerifyNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvOtp = null;
    target.tvResendLabel = null;
    target.ovVerify = null;
    target.btVerify = null;

    resendView.setOnClickListener(null);
    resendView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
