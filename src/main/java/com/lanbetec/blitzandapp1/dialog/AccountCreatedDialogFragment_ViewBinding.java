/*
 * Connects the account-created dialog's layout to its click handlers: the bt_later view calls
 * onLater and the tv_now view calls onNow. Each goes through a debouncing listener that drops
 * rapid repeat clicks. unbind detaches both listeners, drops all references and may run only once.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class AccountCreatedDialogFragment_ViewBinding implements Unbinder {
  private AccountCreatedDialogFragment target;

  private View viewLater;

  private View viewNow;

  public AccountCreatedDialogFragment_ViewBinding(final AccountCreatedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.bt_later, "method 'onLater'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "method 'onNow'");
    viewNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNow();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLater.setOnClickListener(null);
    viewLater = null;
    viewNow.setOnClickListener(null);
    viewNow = null;
  }
}
