/*
 * Connects FoodDrinkOnlyActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field and wires four clicks to onSetCity, onBookSnack, onCinemaChange and
 * onBtnBack through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The
 * four clickable views are kept in fields so unbind can detach their listeners, and unbind also
 * nulls every view field on the activity.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

public class FoodDrinkOnlyActivity_ViewBinding implements Unbinder {
  private FoodDrinkOnlyActivity target;

  /**
   * Clickable views, kept only so unbind can clear their listeners.
   */
  private View viewBtnBack;

  private View viewSetCity;

  private View viewBtnSnack;

  private View viewBtnChange;

  public FoodDrinkOnlyActivity_ViewBinding(FoodDrinkOnlyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field or method in the error message.
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    // tv_set_city is both a stored field and a click target: the same view is cast, remembered and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_set_city, "field 'tvSetCity' and method 'onSetCity'");
    target.tvSetCity = Utils.castView(view, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
    viewSetCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetCity();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_snack_book, "field 'tvPrice'", TextView.class);
    target.tvSnackQty = Utils.findRequiredViewAsType(source, R.id.tv_snack_book_qty, "field 'tvSnackQty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_btn_snack, "field 'lyBtnSnack' and method 'onBookSnack'");
    target.lyBtnSnack = Utils.castView(view, R.id.ly_btn_snack, "field 'lyBtnSnack'", LinearLayout.class);
    viewBtnSnack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookSnack();
      }
    });
    target.rvCategoryCinox = Utils.findRequiredViewAsType(source, R.id.rv_category_cinox, "field 'rvCategoryCinox'", RecyclerView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.tvCalendarInfo = Utils.findRequiredViewAsType(source, R.id.tv_calendar_info, "field 'tvCalendarInfo'", TextView.class);
    target.vpTopBanner = Utils.findRequiredViewAsType(source, R.id.vp_top_banner, "field 'vpTopBanner'", AutoScrollViewPager.class);
    target.ciTopIndicator = Utils.findRequiredViewAsType(source, R.id.ci_top_bg_indicator, "field 'ciTopIndicator'", CircleIndicator.class);
    target.rltopblack = Utils.findRequiredView(source, R.id.rl_top_black, "field 'rltopblack'");
    // btn_change and btn_back have no field on the activity; they are looked up only to attach
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onCinemaChange'");
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCinemaChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    FoodDrinkOnlyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCinemaName = null;
    target.tvSetCity = null;
    target.tvPrice = null;
    target.tvSnackQty = null;
    target.lyBtnSnack = null;
    target.rvCategoryCinox = null;
    target.rvCalendar = null;
    target.tvCalendarInfo = null;
    target.vpTopBanner = null;
    target.ciTopIndicator = null;
    target.rltopblack = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewSetCity.setOnClickListener(null);
    viewSetCity = null;
    viewBtnSnack.setOnClickListener(null);
    viewBtnSnack = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
