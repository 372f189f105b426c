/*
 * Binds MenuDialogFragment to its layout. Three views are stored in the fragment's fields, and
 * twelve clickable views each get a debouncing listener that calls one of the fragment's handlers.
 * Each clickable view is also kept in a field of this class so unbind can remove its listener.
 * unbind then nulls the three fragment fields and target, after which a second unbind throws.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import pl.droidsonroids.gif.GifImageView;

public class MenuDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that the bindings are already cleared.
   */
  private MenuDialogFragment target;

  private View cinemaBookingView;

  private View movieBookingView;

  private View gifCloseView;

  private View homeView;

  private View conceView;

  private View scanView;

  private View myCgvView;

  private View moviesView;

  private View cinemasView;

  private View promoNewsView;

  private View settingsView;

  private View mainLayoutView;

  @UiThread
  public MenuDialogFragment_ViewBinding(final MenuDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_booking_cinema, "field 'tvBookingCinema' and method 'onBookingByCinema'");
    // castView checks that the found view is a TextView before assigning it to the fragment.
    target.tvBookingCinema = Utils.castView(view, R.id.tv_booking_cinema, "field 'tvBookingCinema'", TextView.class);
    cinemaBookingView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap starts booking
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingByCinema();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_movie, "field 'tvBookingMovie' and method 'onBookingByMovie'");
    target.tvBookingMovie = Utils.castView(view, R.id.tv_booking_movie, "field 'tvBookingMovie'", TextView.class);
    movieBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingByMovie();
      }
    });
    // The gif icon and rl_main_layout further down both call onClose, so tapping either dismisses
    // the menu.
    view = Utils.findRequiredView(source, R.id.gif_close, "field 'gifClose' and method 'onClose'");
    target.gifClose = Utils.castView(view, R.id.gif_close, "field 'gifClose'", GifImageView.class);
    gifCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Views from here on are bound only for clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onHome'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conce, "method 'onConce'");
    conceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConce();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycgv, "method 'onMyCgv'");
    myCgvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCgv();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_movies, "method 'onMovies'");
    moviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cinemas, "method 'onCinemas'");
    cinemasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCinemas();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotions_news, "method 'onPromoNews'");
    promoNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings();
      }
    });
    // A tap on rl_main_layout that no child view consumes also reaches onClose.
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
    MenuDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment keeps no views from this layout after unbind.
    target.tvBookingCinema = null;
    target.tvBookingMovie = null;
    target.gifClose = null;

    // The constructor set a listener on every one of these twelve views, so none of the fields is
    // null here. Each listener is removed before its reference is dropped.
    cinemaBookingView.setOnClickListener(null);
    cinemaBookingView = null;
    movieBookingView.setOnClickListener(null);
    movieBookingView = null;
    gifCloseView.setOnClickListener(null);
    gifCloseView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    conceView.setOnClickListener(null);
    conceView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    myCgvView.setOnClickListener(null);
    myCgvView = null;
    moviesView.setOnClickListener(null);
    moviesView = null;
    cinemasView.setOnClickListener(null);
    cinemasView = null;
    promoNewsView.setOnClickListener(null);
    promoNewsView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
