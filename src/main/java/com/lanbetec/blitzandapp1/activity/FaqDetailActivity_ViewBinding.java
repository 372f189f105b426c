/*
 * Connects FaqDetailActivity's web view, header icon, loading overlay and action button to the
 * views found under the given root. Three views get click listeners that forward to the activity:
 * the right header icon to onShare, the action button to onAction and the back button to
 * onBtnBack. Those three views are kept here so that unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.NestedWebView;

public class FaqDetailActivity_ViewBinding implements Unbinder {
  private FaqDetailActivity target;

  private View viewIvActionRight;

  private View viewBtAction;

  private View viewBtnBack;

  public FaqDetailActivity_ViewBinding(final FaqDetailActivity target, View source) {
    this.target = target;

    View view;
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", NestedWebView.class);
    // The view is found once and then cast to ImageView for the field, because the same view also
    // carries the share listener.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onShare'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewIvActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    // The action button follows the same pattern; the activity hides it when the entry has no
    // button title.
    view = Utils.findRequiredView(source, R.id.bt_action, "field 'btAction' and method 'onAction'");
    target.btAction = Utils.castView(view, R.id.bt_action, "field 'btAction'", Button.class);
    viewBtAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    FaqDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.ivActionRight = null;
    target.loader = null;
    target.btAction = null;

    // Clearing the listeners stops taps on views that are still held from calling into a finished
    // activity.
    viewIvActionRight.setOnClickListener(null);
    viewIvActionRight = null;
    viewBtAction.setOnClickListener(null);
    viewBtAction = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
