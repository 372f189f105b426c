/*
 * Connects a LocationDialogFragment to its inflated layout. The constructor stores the location
 * RecyclerView in the fragment's rvLocation and makes a tap on rl_main_layout call onClose through
 * a debouncing listener. unbind undoes both and clears target, so the fragment holds no views from
 * this layout afterwards.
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

public class LocationDialogFragment_ViewBinding implements Unbinder {
  private LocationDialogFragment target;

  private View mainLayoutView;

  @UiThread
  public LocationDialogFragment_ViewBinding(final LocationDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    // findRequiredView throws if source lacks this id, so the layout must contain rl_main_layout.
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
    LocationDialogFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocation = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
