/*
 * Connects the two buttons of TopUpSuccessActivity to its onBack and onBackHome handlers, and
 * removes those connections on unbind. The constructor must find both views in the source layout.
 * unbind may run only once, because it nulls target first and a second call then throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class TopUpSuccessActivity_ViewBinding implements Unbinder {
  private TopUpSuccessActivity target;

  private View backView;

  private View backHomeView;

  public TopUpSuccessActivity_ViewBinding(final TopUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast if btn_back is absent from the layout, and the quoted text names the bound member
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back_home, "method 'onBackHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackHome();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
