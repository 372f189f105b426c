/*
 * Wires BaseWebViewActivity's layout to its fields and click handlers. The constructor stores the
 * web view and both buttons in the activity. It sets debounced listeners so back calls onBtnBack
 * and the right icon calls onCLose. unbind clears the fields and listeners and throws if called
 * twice.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import im.delight.android.webview.AdvancedWebView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  private View btnBackView;
  private View ivActionRightView;

  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", AdvancedWebView.class);
    // Each of these views is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onCLose'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    ivActionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLose();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.btnBack = null;
    target.ivActionRight = null;

    // Removing the listeners ends the views' references to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivActionRightView.setOnClickListener(null);
    ivActionRightView = null;
  }
}
