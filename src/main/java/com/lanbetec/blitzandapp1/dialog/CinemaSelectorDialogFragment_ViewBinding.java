/*
 * Binds CinemaSelectorDialogFragment to its inflated layout. The constructor looks up the
 * RecyclerView and wires a click on the main layout to onClose. unbind reverses both steps. Only
 * the first unbind succeeds.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class CinemaSelectorDialogFragment_ViewBinding implements Unbinder {
  private CinemaSelectorDialogFragment target;

  private View viewMainLayout;

  public CinemaSelectorDialogFragment_ViewBinding(final CinemaSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvSelector = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'rvSelector'", RecyclerView.class);
    // This view is not stored on the fragment. It is kept here only so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CinemaSelectorDialogFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelector = null;

    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
