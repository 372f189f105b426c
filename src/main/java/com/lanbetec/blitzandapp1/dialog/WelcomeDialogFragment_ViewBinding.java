/*
 * Puts a click listener that calls onClose on the welcome layout, and keeps that view so unbind
 * can remove the listener. unbind runs once; a second call throws IllegalStateException because
 * the target reference has already been cleared.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class WelcomeDialogFragment_ViewBinding implements Unbinder {
  private WelcomeDialogFragment target;

  private View welcomeView;

  public WelcomeDialogFragment_ViewBinding(final WelcomeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_welcome, "method 'onClose'");
    welcomeView = view;
    // Debounced, so rapid repeat taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    welcomeView.setOnClickListener(null);
    welcomeView = null;
  }
}
