/*
 * Binds PointExpiryFragment's two text views from source by id, so a missing or mistyped view
 * throws at bind time. unbind clears both fields and throws if it is called a second time.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class PointExpiryFragment_ViewBinding implements Unbinder {
  private PointExpiryFragment target;

  public PointExpiryFragment_ViewBinding(PointExpiryFragment target, View source) {
    this.target = target;

    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    PointExpiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValidDate = null;
    target.tvPoint = null;
  }
}
