/*
 * Connects OtherPaymentSelectorDialogFragment to its layout. It stores the payment RecyclerView in
 * the fragment's rvSelector and makes a tap on rl_main_layout call onClose through a debouncing
 * listener. unbind reverses both and clears target, so a second call throws IllegalStateException.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class OtherPaymentSelectorDialogFragment_ViewBinding implements Unbinder {
  private OtherPaymentSelectorDialogFragment target;

  private View mainLayoutView;

  @UiThread
  public OtherPaymentSelectorDialogFragment_ViewBinding(final OtherPaymentSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rv_selector is missing or is not a RecyclerView, so a
    // mismatched layout fails here rather than at first use.
    target.rvSelector = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'rvSelector'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPaymentSelectorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelector = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
