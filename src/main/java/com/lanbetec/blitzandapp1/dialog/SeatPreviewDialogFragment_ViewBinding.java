/*
 * Connects a SeatPreviewDialogFragment to its layout. The constructor fills the fragment's five
 * text views and the seat preview view, routes the next button to onNext, and routes taps on the
 * main layout to onClose. The views are assigned in the constructor, which is why they are ready
 * before the fragment's initViews uses them. unbind reverses every assignment and drops both click
 * listeners.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CGVSeatPreview;

public class SeatPreviewDialogFragment_ViewBinding implements Unbinder {
  private SeatPreviewDialogFragment target;

  private View viewNext;

  private View viewMainLayout;

  public SeatPreviewDialogFragment_ViewBinding(final SeatPreviewDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema, "field 'tvCinema'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.seatOverview = Utils.findRequiredViewAsType(source, R.id.seat_overview, "field 'seatOverview'", CGVSeatPreview.class);
    // The next button starts seat selection through onNext, and the debouncing listener keeps a
    // double tap from opening ChooseSeatActivity twice.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // A tap on the main layout closes the dialog through onClose.
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SeatPreviewDialogFragment target = this.target;
    // A repeated unbind is rejected, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six view fields are nulled so that the fragment does not keep views from a layout that
    // has been torn down.
    target.tvName = null;
    target.tvCinema = null;
    target.tvRoom = null;
    target.tvSchedule = null;
    target.tvNotice = null;
    target.seatOverview = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
