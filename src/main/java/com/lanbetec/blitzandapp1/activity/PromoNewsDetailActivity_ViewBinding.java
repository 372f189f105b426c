/*
 * Wires PromoNewsDetailActivity's five view fields to the layout and routes taps on the share icon
 * and the back button to onShare and onBtnBack. Both clickable views are also fields, so each is
 * looked up once, cast for its field and kept here for unbind. unbind nulls the fields, removes
 * the two listeners and throws if it is called a second time.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.NestedWebView;
import com.google.android.material.appbar.AppBarLayout;

public class PromoNewsDetailActivity_ViewBinding implements Unbinder {
  private PromoNewsDetailActivity target;

  private View viewActionRight;

  private View viewBack;

  public PromoNewsDetailActivity_ViewBinding(final PromoNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", NestedWebView.class);
    // The layout must contain iv_action_right as an ImageView; castView throws otherwise, which
    // names both the field and the click method in the message.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onShare'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap opens one share sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    PromoNewsDetailActivity target = this.target;
    // Guards against a second unbind after the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.ivImage = null;
    target.wvContent = null;
    target.ivActionRight = null;
    target.btnBack = null;

    // Detaching the listeners stops taps from reaching the activity after it is unbound.
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
