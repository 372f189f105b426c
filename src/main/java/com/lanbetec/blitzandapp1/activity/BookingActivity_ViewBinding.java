/*
 * Connects a BookingActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. For five of those views it also installs debounced click
 * listeners that forward to the activity's handler methods. Those five views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears the
 * activity's view fields and those kept views; a second call throws IllegalStateException because
 * target is already null by then.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class BookingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BookingActivity target;

  /**
   * Kept only so unbind can remove the click listener from btn_change; the activity's btn_change
   * field is cleared separately.
   */
  private View viewChange;

  private View viewBookingBy;

  private View viewSetCity;

  private View viewMovieTitle;

  private View viewBack;

  /**
   * Each findRequiredView call throws when the id is not found under source, and the quoted text
   * names the field or method in that error, so a layout missing any of these ids cannot be bound.
   */
  public BookingActivity_ViewBinding(final BookingActivity target, View source) {
    this.target = target;

    View view;
    target.vBookingMain = Utils.findRequiredView(source, R.id.v_booking_main, "field 'vBookingMain'");
    target.vBookingCinema = Utils.findRequiredView(source, R.id.v_booking_cinema, "field 'vBookingCinema'");
    target.vBookingMovie = Utils.findRequiredView(source, R.id.v_booking_movie, "field 'vBookingMovie'");
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RecyclerView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.rvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rvExperience'", RecyclerView.class);
    target.rvBooking = Utils.findRequiredViewAsType(source, R.id.rv_booking, "field 'rvBooking'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // to TextView for the field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_booking_by, "field 'tvBookingBy' and method 'onBookingBy'");
    target.tvBookingBy = Utils.castView(view, R.id.tv_booking_by, "field 'tvBookingBy'", TextView.class);
    viewBookingBy = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onBookingBy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingBy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_movie_title, "field 'tvMovieTitle' and method 'onTitleMovie'");
    target.tvMovieTitle = Utils.castView(view, R.id.tv_movie_title, "field 'tvMovieTitle'", TextView.class);
    viewMovieTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleMovie();
      }
    });
    target.tvMovieDesc = Utils.findRequiredViewAsType(source, R.id.tv_movie_desc, "field 'tvMovieDesc'", TextView.class);
    target.tvCinemaAddress = Utils.findRequiredViewAsType(source, R.id.tv_cinema_address, "field 'tvCinemaAddress'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_city, "field 'tvSetCity' and method 'onSetCity'");
    target.tvSetCity = Utils.castView(view, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
    viewSetCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetCity();
      }
    });
    target.tvCalendarInfo = Utils.findRequiredViewAsType(source, R.id.tv_calendar_info, "field 'tvCalendarInfo'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onCinemaChange'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", TextView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCinemaChange();
      }
    });
    // btn_back is only a click target: the activity has no field for it, so viewBack holds the
    // only reference here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes any later unbind throw instead
    // of touching views again.
    BookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBookingMain = null;
    target.vBookingCinema = null;
    target.vBookingMovie = null;
    target.rvMovie = null;
    target.rvCalendar = null;
    target.rvExperience = null;
    target.rvBooking = null;
    target.tvBookingBy = null;
    target.tvMovieTitle = null;
    target.tvMovieDesc = null;
    target.tvCinemaAddress = null;
    target.tvCinemaName = null;
    target.tvSetCity = null;
    target.tvCalendarInfo = null;
    target.ivBackground = null;
    target.btn_change = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity after unbinding.
    viewBookingBy.setOnClickListener(null);
    viewBookingBy = null;
    viewMovieTitle.setOnClickListener(null);
    viewMovieTitle = null;
    viewSetCity.setOnClickListener(null);
    viewSetCity = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
