/*
 * Binds the tab strip, pager and point text of MyCGVPointsActivity by id, and wires btn_back to
 * onBack through a debouncing click listener. The back view has no field in the activity and is
 * kept here so unbind can remove its listener. unbind clears the three fields and throws if called
 * a second time.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.google.android.material.tabs.TabLayout;

public class MyCGVPointsActivity_ViewBinding implements Unbinder {
  private MyCGVPointsActivity target;

  private View viewBtnBack;

  public MyCGVPointsActivity_ViewBinding(final MyCGVPointsActivity target, View source) {
    this.target = target;

    View view;
    target.tlPoints = Utils.findRequiredViewAsType(source, R.id.tl_points, "field 'tlPoints'", TabLayout.class);
    target.vpPoints = Utils.findRequiredViewAsType(source, R.id.vp_points, "field 'vpPoints'", ViewPager.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);

    // btn_back is stored only for unbind, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyCGVPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.tlPoints = null;
    target.vpPoints = null;
    target.tvPoints = null;

    // Removing the listener drops the anonymous class that holds target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
