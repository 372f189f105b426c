/*
 * ButterKnife binding for BaseFloatingActivity. The constructor finds the required menu view and
 * forwards debounced clicks to onMenu. unbind detaches the listener and drops both references.
 */
package com.lanbetec.blitzandapp1.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class BaseFloatingActivity_ViewBinding implements Unbinder {
  private BaseFloatingActivity target;

  private View menuButton;

  public BaseFloatingActivity_ViewBinding(final BaseFloatingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_menu_floating, "method 'onMenu'");
    menuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    menuButton.setOnClickListener(null);
    menuButton = null;
  }
}
