/*
 * Connects FaqActivity's list, loading overlay and header icon to the views found under the given
 * root. Taps on the right header icon go to onSearch, and taps on the back button go to onBtnBack.
 * unbind clears the fields and both listeners, and it may run only once.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View viewIvActionRight;

  private View viewBtnBack;

  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    // The right icon is both a field and a click target, so it is found once and then cast
    // separately to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onSearch'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewIvActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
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
    FaqActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaq = null;
    target.loader = null;
    target.ivActionRight = null;

    // Removing the listeners stops taps from reaching the activity after unbinding.
    viewIvActionRight.setOnClickListener(null);
    viewIvActionRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
