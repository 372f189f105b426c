/*
 * Shows a slide-in preview of the current booking. It fills in the movie, cinema, auditorium and
 * schedule text from the injected BookingCache, then hands the seat layout to a CGVSeatPreview.
 * The rows are arranged by floor, with spacer rows inserted when a second floor exists, and the
 * seat checker answers validity and reservation queries against that same seats list. The dialog
 * closes itself when booking data is missing, on cancel or payment-finished events, or after the
 * next button opens seat selection for a logged-in user.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ChooseSeatActivity;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatsItem;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.view.CGVSeatPreview;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SeatPreviewDialogFragment extends BaseDialogFragment {
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_cinema)
  TextView tvCinema;
  @BindView(R.id.tv_room)
  TextView tvRoom;
  @BindView(R.id.tv_schedule)
  TextView tvSchedule;
  @BindView(R.id.tv_notice)
  TextView tvNotice;
  @BindView(R.id.seat_overview)
  CGVSeatPreview seatOverview;

  /**
   * This field is filled by AndroidSupportInjection in prepareViews, and it must be set before
   * initViews reads from it.
   */
  BookingCache bookingSession;

  /**
   * This list is both the row source for the preview and the list the seat checker indexes into,
   * so both must always refer to the same list.
   */
  private List<SeatsItem> seats = new ArrayList<>();
  /**
   * This flag is set while grouping rows and is never reset, so it stays true once any floor-2
   * seat has been seen.
   */
  private boolean hasSecondFloor = false;


  public static SeatPreviewDialogFragment newInstance() {
    SeatPreviewDialogFragment fragment = new SeatPreviewDialogFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_seat_preview;
  }

  @Override
  public void prepareViews() {
    AndroidSupportInjection.inject(this);
  }

  @Override
  public void initData() {
    setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
  }

  @Override
  public void initViews() {
    // Both the cinema and the seat layout must be present. Otherwise the dialog dismisses without
    // binding any views.
    if (hasBookingData()) {
      bindBookingInfo();
      setupSeatPreview();
    } else
      dismiss();
  }

  @Override
  public void setupDialog(Dialog dialog) {
    if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
    }
  }

  private boolean hasBookingData() {
    return bookingSession.getCinema() != null && bookingSession.getSeatLayout() != null;
  }

  /**
   * Event-bus handler: a FlagState event closes the dialog.
   */
  @Subscribe
  public void onCancelBookEvent(FlagState event) {
    onClose();
  }

  @Subscribe
  public void finishPayment(FinishPaymentEvent event) {
    onClose();
  }

  private void bindBookingInfo() {
    tvName.setText(bookingSession.getMovie().getName());
    tvCinema.setText(bookingSession.getCinema().getName());
    tvRoom.setText(bookingSession.getAuditorium().getAuditoriumName());
    // The date is formatted in millis with the "EEE, dd MMMM yyyy" pattern and combined with the
    // start and end times through the booking_schedule string resource.
    String sch = getString(R.string.booking_schedule,
        DateFormatUtils.formatMillis(bookingSession.getDate(), "EEE, dd MMMM yyyy"),
        bookingSession.getSchedule().getStartTime(),
        bookingSession.getSchedule().getEndTime());
    tvSchedule.setText(sch);
  }

  private void setupSeatPreview() {
    seatOverview.setScreenName("S C R E E N");
    // The checker reads the seats field each time it is called, so it sees the regrouped list that
    // buildSeatRows assigns afterwards.
    seatOverview.setSeatChecker(new CGVSeatPreview.SeatChecker() {
      @Override
      public boolean isSeatValid(int row, int column) {
        // A position is a seat only if its is_seat flag is set. Spacer rows set that flag to
        // false.
        return seats.get(row).getSeats().get(column).isIs_seat();
      }

      @Override
      public boolean isSeatReserved(int row, int column) {
        // A seat counts as reserved when it is not available.
        return !seats.get(row).getSeats().get(column).isIs_available();
      }
    });

    buildSeatRows();
  }

  private void buildSeatRows() {
    List<SeatsItem> frontRow = new ArrayList<>();
    List<SeatsItem> backRow = new ArrayList<>();

    seats = bookingSession.getSeatLayout().getRows();
    if (bookingSession.getSeatLayout() != null) {
      tvNotice.setText(bookingSession.getSeatLayout().getAlert());
    }

    // Group the rows by floor
    if (seats != null && seats.size() > 0) {
      // Each row is placed by the floor of its first seat on floor 1 or 2, and the inner loop
      // stops there. Rows with neither floor end up in neither list. This only matters when a
      // second floor exists, because otherwise seats keeps the layout's own list.
      for (SeatsItem row : seats) {
        for (Seat seat : row.getSeats()) {
          if (seat.getFloor() == 1) {
            frontRow.add(row);
            break;
          } else if (seat.getFloor() == 2) {
            hasSecondFloor = true;
            backRow.add(row);
            break;
          }
        }
      }
    }

    // With no second floor, the gap stays 0 and the rows keep the order the layout gave them.
    int gap = 0;
    if (hasSecondFloor) {
      // Empty spacer rows between the two floors
      gap = 4;
      for (int i = 0; i < gap; i++) {
        SeatsItem r = new SeatsItem();
        List<Seat> col = new ArrayList<>();
        // Each spacer row is as wide as the first layout row. Every position in it is marked as
        // not a seat, so isSeatValid returns false across the whole spacer.
        for (int j = 0; j < seats.get(0).getSeats().size(); j++) {
          Seat seat = new Seat();
          seat.setId(null);
          seat.setRow_name("");
          seat.setNumber(null);
          seat.setGroup(null);
          seat.setIs_seat(false);
          seat.setIs_seat(false);
          seat.setGrade(null);
          seat.setColor(null);
          seat.setFloor(1);
          col.add(seat);
        }
        r.setSeats(col);
        frontRow.add(r);
      }
      // Worked example: with 8 floor-1 rows plus 4 spacers, frontRow holds 12 rows, so gap becomes
      // 10.
      gap = frontRow.size() - 2;

      // The combined order is floor-1 rows, then the spacers, then the floor-2 rows. Because seats
      // is replaced here, the checker's row indexes match this order.
      seats = frontRow;
      if (backRow.size() > 0) seats.addAll(backRow);
    }

    // The map's width comes from the first row, and the map is set only when at least one row
    // exists.
    if (seats != null && seats.size() > 0)
      seatOverview.setSeatMap(seats.size(), seats.get(0).getSeats().size(), gap, hasSecondFloor);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 with RESULT_OK opens seat selection without closing this dialog.
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        Intent intent = new Intent(getContext(), ChooseSeatActivity.class);
        startActivity(intent);
      }
    }
  }

  @OnClick
  void onClose() {
    dismiss();
  }

  @OnClick
  void onNext() {
    // checkLogin(true) gates seat selection. The dialog dismisses only after ChooseSeatActivity
    // has been started.
    if (checkLogin(true)) {
      Intent intent = new Intent(getContext(), ChooseSeatActivity.class);
      startActivity(intent);
      dismiss();
    }
  }
}
