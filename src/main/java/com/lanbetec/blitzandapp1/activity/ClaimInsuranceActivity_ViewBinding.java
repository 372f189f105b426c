/*
 * Connects a ClaimInsuranceActivity to its inflated layout. The constructor fills the web view
 * field and routes back-button clicks to onBtnBack; unbind undoes both steps and works once.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binds the web view and the back button; unbind() clears both.
 */
public class ClaimInsuranceActivity_ViewBinding implements Unbinder {
  private ClaimInsuranceActivity target;

  private View btnBackView;

  public ClaimInsuranceActivity_ViewBinding(final ClaimInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if wv_content is missing or is not an AdvancedWebView, so a wrong layout fails while
    // binding rather than later in setupWebView.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    // The activity has no field for the button, so this reference is the only one unbind can use
    // to detach its listener.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimInsuranceActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
