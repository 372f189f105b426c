/*
 * Connects FoodDrinkActivity to its inflated layout. The constructor stores six views in the
 * activity's fields and attaches debounced click listeners that call onAction, onNext and
 * onBtnBack. The three clickable views are kept privately so unbind can remove their listeners.
 * unbind nulls every field, detaches the listeners, and throws IllegalStateException if called a
 * second time.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.google.android.material.tabs.TabLayout;

public class FoodDrinkActivity_ViewBinding implements Unbinder {
  private FoodDrinkActivity target;

  private View viewBtnAction;

  private View viewBtnNext;

  private View viewBtnBack;

  public FoodDrinkActivity_ViewBinding(final FoodDrinkActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups fail with the given description when the id is missing or the view has another
    // type.
    target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
    // btn_action and btn_next are both fields and click sources, so each is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFood = Utils.findRequiredViewAsType(source, R.id.vp_food, "field 'vpFood'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    // btn_back only carries a handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    FoodDrinkActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctTimer = null;
    target.btnAction = null;
    target.tabLayout = null;
    target.vpFood = null;
    target.tvPrice = null;
    target.btnNext = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // callbacks.
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
