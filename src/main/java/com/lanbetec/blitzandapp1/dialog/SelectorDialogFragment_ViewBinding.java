/*
 * Connects a SelectorDialogFragment to its layout. The constructor puts the list view into
 * rvSelector and routes taps on the main layout to onClose. It keeps the layout view so that
 * unbind can remove its listener and clear the fragment's list field.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class SelectorDialogFragment_ViewBinding implements Unbinder {
  private SelectorDialogFragment target;

  private View viewMainLayout;

  public SelectorDialogFragment_ViewBinding(final SelectorDialogFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view is not a RecyclerView.
    target.rvSelector = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'rvSelector'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    viewMainLayout = view;
    // Taps on the main layout close the dialog, and a quick repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SelectorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws, because target is set to null here on the first call.
    this.target = null;

    target.rvSelector = null;

    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
