/*
 * Runs the seat-picking step of a booking whose cinema, show time, date and seat map are held in
 * the injected BookingCache. initViews attaches the presenter and then does one of two things. If
 * there is no cinema it finishes. Otherwise it fills the header, starts a ten-minute countdown,
 * hands the seat view a checker that reads seatRows, loads and rearranges those rows while
 * collecting grade colours, and builds the legend from those colours last. Seat-view callbacks
 * keep selectedSeats, each Seat's selected flag, the price and the Next button in step. Next
 * stores the selection in the cache and submits it; success opens payment with the same deadline,
 * and an expired session goes through login and then resubmits.
 */
package com.lanbetec.blitzandapp1.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.LegendAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.RefreshView;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatsItem;
import com.lanbetec.blitzandapp1.dialog.CancelBookDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SeatExceedDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter5;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CGVSeat;
import com.lanbetec.blitzandapp1.view.CountingTextView;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;

public class ChooseSeatActivity extends BasePresenterActivity<BookingPresenter5> implements RefreshView {
    @BindView(R.id.rx_seat)
    CGVSeat rxSeat;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_action)
    TextView btnAction;

    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.grid_legend)
    RecyclerView gridLegend;
    @BindView(R.id.iv_toggle_arrow)
    ImageView ivToggle;

    /**
     * Rows that the seat view addresses as seatRows[row][column]. With a second floor,
     * loadSeatRows replaces this with floor-1 rows, three blank rows, then floor-2 rows, and every
     * checker callback depends on that layout.
     */
    private List<SeatsItem> seatRows = new ArrayList<>();
    /**
     * The same Seat objects that sit in seatRows, in the order they were picked; created in
     * setupSeatMap.
     */
    private List<Seat> selectedSeats;
    /**
     * Maps each grade name to a colour int shown in the legend, plus the selected and taken
     * labels. Because it is a HashMap, its iteration order, and so the legend order, is not fixed.
     */
    private HashMap<String, Integer> gradeColors = new HashMap<>();
    /**
     * Set by loadSeatRows when any row is classed as floor 2, and passed on to the seat view.
     */
    private boolean hasSecondFloor = false;

    private LegendAdapter legendAdapter;
    /**
     * Absolute wall-clock deadline in milliseconds, shared with the payment screen so both count
     * down to the same moment.
     */
    private long endTime;

    @Inject
    BookingCache bookingSession;

    @Inject
    BookingPresenter5 seatPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_seat;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();

        // With no cinema in the cache there is no header to show, so the screen closes and the
        // seat-map and legend steps are skipped as well.
        if (bookingSession.getCinema() == null) {
            finish();
        } else {
            showBookingInfo();
            // setupSeatMap must run before setupLegend, because the legend copies gradeColors,
            // which loadSeatRows fills.
            setupSeatMap();
            setupLegend();
        }
    }

    @Override
    protected BookingPresenter5 createPresenter() {
        return seatPresenter;
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        onBackPressed();
    }

    /**
     * The countdown callback in showBookingInfo posts this same event type before backing out.
     */
    @Subscribe
    public void onCancelBookEvent(FlagState event) {
        finish();
    }

    private void attachPresenter() {
        seatPresenter.attachView(this);
    }

    private void updateNextButton() {
        // Red means there is something to submit; onNext does nothing while the list is empty,
        // which matches the gray state.
        if (selectedSeats.size() > 0) {
            btnNext.setTextColor(ContextCompat.getColor(this, R.color.red_harley));
            btnNext.setBackgroundResource(R.drawable.btn_red);
        } else {
            btnNext.setTextColor(ContextCompat.getColor(this, R.color.dark_inactive));
            btnNext.setBackgroundResource(R.drawable.btn_gray);
        }
    }

    /**
     * Sums the int prices of all picked seats (e.g. 45000 + 60000 = 105000), formats the total and
     * refreshes the Next button. It runs after every select or deselect.
     */
    private void updateTotalPrice() {
        int total = 0;
        for (Seat seat : selectedSeats) {
            total += seat.getPrice();
        }
        tvPrice.setText(Utils.formatDecimalCurrency(total));
        updateNextButton();
    }

    /**
     * Reads the seat rows from the cache, rearranges them by floor when needed, collects one
     * colour per grade and initialises the seat view. With no rows the seat view is never
     * initialised and gradeColors stays empty.
     */
    private void loadSeatRows() {
        List<SeatsItem> row1 = new ArrayList<>();
        List<SeatsItem> row2 = new ArrayList<>();
        List<SeatsItem> seatsItems = bookingSession.getAllSeats().getRows();
        int numberRowSepare = 0;
        // Without a second floor, seatRows stays this list from the cache and row1/row2 go unused.
        seatRows = seatsItems;
        if (seatRows != null && seatRows.size() > 0) {
            for (SeatsItem seatsItem : seatRows) {
                for (Seat seat : seatsItem.getSeats()) {
                    // A row is classed by its first seat whose floor is 1 or 2. A row with neither
                    // lands in neither list, so it only survives when there is no second floor.
                    if (seat.getFloor() == 1) {
                        row1.add(seatsItem);
                        break;
                    }
                    if (seat.getFloor() == 2) {
                        hasSecondFloor = true;
                        row2.add(seatsItem);
                        break;
                    }
                }
            }
        }
        //Nếu có tầng 2
        if (hasSecondFloor) {
            // Three blank, non-seat floor-1 rows form the gap between floors. They have no grade,
            // so they get no legend entry and getSeatColor draws them gray.
            for (int i = 0; i < 3; i++) {
                SeatsItem seatsItem = new SeatsItem();
                List<Seat> seats = new ArrayList<>();
                // The width comes from the first row of the cache's list, which seatRows still
                // refers to at this point.
                for (int j = 0; j < seatRows.get(0).getSeats().size(); j++) {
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
                    seats.add(seat);
                }
                //Tang 1
                seatsItem.setSeats(seats);
                row1.add(seatsItem);
            }
            // Index of the last gap row: with 8 floor-1 rows, row1 holds 11 and the separator
            // index is 10. On a single floor it stays 0.
            numberRowSepare = row1.size() - 1;
            // seatRows now refers to row1 itself, so the floor-2 rows are appended to that list
            // after the gap.
            seatRows = row1;
            if (row2.size() > 0) {
                seatRows.addAll(row2);
            }
        }
        if (seatRows != null && seatRows.size() > 0) {
            for (SeatsItem row : seatRows) {
                List<Seat> seats = row.getSeats();
                for (Seat seat : seats) {
                    // Seats without a grade or colour are left out of the legend and fall back to
                    // gray.
                    if (seat.getGrade() == null || seat.getColor() == null) {
                        continue;
                    }
                    Integer gradeColor = gradeColors.get(seat.getGrade());
                    // The first colour seen for a grade wins. Color.parseColor throws
                    // IllegalArgumentException if the string is not a colour it can parse.
                    if (gradeColor == null) {
                        gradeColors.put(seat.getGrade(), Color.parseColor(seat.getColor()));
                    }
                }
            }
            // These are added after the grade loop, so a grade with the same name as either label
            // is overwritten.
            gradeColors.put(getString(R.string.selected), getResources().getColor(R.color.red_harley));
            gradeColors.put(getString(R.string.taken), getResources().getColor(R.color.gray_shuttle));
            // The column count is taken from the first row; the separator index and floor flag
            // tell the seat view where the gap lies.
            rxSeat.initSeats(seatRows.size(), seatRows.get(0).getSeats().size(), numberRowSepare, hasSecondFloor);
        }
    }

    private void setupSeatMap() {
        // A fresh list is created on each set-up, and it must exist before any selection callback
        // arrives.
        selectedSeats = new ArrayList<>();
        // The maximum is six. The listener below shows SeatExceedDialogFragment whenever the seat
        // view invokes it.
        rxSeat.setMaxSelected(6);
        rxSeat.setListener(() -> SeatExceedDialogFragment.newInstance()
                .show(getSupportFragmentManager(),
                        SeatExceedDialogFragment.class.getCanonicalName()));

        // Every callback looks up seatRows by row and column at call time, so it sees the list as
        // rearranged by loadSeatRows, even though that runs after this.
        rxSeat.setSeatChecker(new CGVSeat.SeatChecker() {
            @Override
            public boolean isSeat(int row, int column) {
                return seatRows.get(row).getSeats().get(column).isIs_seat();
            }

            @Override
            public boolean isUnavailable(int row, int column) {
                return !seatRows.get(row).getSeats().get(column).isIs_available();
            }

            @Override
            public String getSeatLabel(int row, int column) {
                if (seatRows.get(row).getSeats().get(column).isIs_seat()) {
                    // The label is the row name followed by the number, e.g. "C" and 7 give "C7";
                    // blank positions get an empty label.
                    return seatRows.get(row).getSeats().get(column).getRow_name() + seatRows.get(row).getSeats().get(column).getNumber();
                }
                return "";
            }

            @Override
            public int getSeatColor(int row, int column) {
                String gradeName = seatRows.get(row).getSeats().get(column).getGrade();
                Integer gradeColor = gradeName != null ? gradeColors.get(gradeName) : null;
                // Unknown or missing grades use gray_shuttle, the same colour as the taken legend
                // entry.
                if (gradeColor == null) {
                    gradeColor = ContextCompat.getColor(ChooseSeatActivity.this, R.color.gray_shuttle);
                }
                return gradeColor;
            }

            @Override
            @Seat.SeatType
            public int getSeatType(int row, int column) {
                return seatRows.get(row).getSeats().get(column).getType();
            }

            @Override
            public void selectSeat(int row, int column) {
                // Both select and deselect update the list and the flag first, then recompute the
                // price.
                setSeatSelected(row, column, true);
                updateTotalPrice();
            }

            @Override
            public void deselectSeat(int row, int column) {
                setSeatSelected(row, column, false);
                updateTotalPrice();
            }

            // For a grouped seat, this scans the whole map and returns every position with the
            // same group string, itself included; e.g. seats at (4,6) and (4,7) in one group both
            // come back. An ungrouped seat returns only itself.
            @Override
            public List<Pair<Integer, Integer>> getLinkedSeats(int row, int column) {
                List<Pair<Integer, Integer>> linkedSeats = new ArrayList<>();
                Seat mainSeat = seatRows.get(row).getSeats().get(column);
                if (mainSeat.getGroup() != null) {
                    String group = mainSeat.getGroup();
                    int rowIndex = 0;
                    for (SeatsItem seatsItem : seatRows) {
                        List<Seat> seats = seatsItem.getSeats();
                        int columnIndex = 0;
                        for (Seat seat : seats) {
                            if (seat.getGroup() != null && seat.getGroup().equals(group)) {
                                linkedSeats.add(new Pair<>(rowIndex, columnIndex));
                            }
                            columnIndex++;
                        }
                        rowIndex++;
                    }
                } else {
                    linkedSeats.add(new Pair<>(row, column));
                }
                return linkedSeats;
            }
        });

        loadSeatRows();
    }

    /**
     * selectedSeats holds the very objects in seatRows. Removal goes through List.remove, which
     * drops the first equal element.
     */
    private void setSeatSelected(int row, int column, boolean selected) {
        Seat seat = seatRows.get(row).getSeats().get(column);
        if (selected) {
            selectedSeats.add(seat);
        } else {
            selectedSeats.remove(seat);
        }
        seat.setSelected(selected);
    }

    private void setupLegend() {
        // Takes a snapshot of the entries, so colours added later would not appear. The grid shows
        // three legend cells per row.
        legendAdapter = new LegendAdapter(new ArrayList<>(gradeColors.entrySet()));
        gridLegend.setLayoutManager(new GridLayoutManager(this, 3));
        gridLegend.setAdapter(legendAdapter);
    }

    private void showBookingInfo() {
        tvName.setText(bookingSession.getCinema().getName());
        // The cache must also hold a time and a date at this point.
        String time = bookingSession.getTime().getStartTime();
        String date = DateFormatUtils.formatMillis(bookingSession.getDate(), "dd MMMM");
        tvTime.setText(getString(R.string.booking_schedule_start, date, time));

        btnAction.setTextColor(ContextCompat.getColor(this, R.color.dark_charcoal));
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.cancel);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // 10 * 60 * 1000 = 600000 ms, so the hold ends ten minutes after the screen is set up.
        endTime = System.currentTimeMillis() + (10 * 60) * 1000;
        ctTimer.setEndTime(endTime);
        // On expiry, the FlagState event is posted and the screen backs out.
        ctTimer.setCallBack(() -> {
            EventBus.getDefault().post(new FlagState());
            onBackPressed();
        });
    }


    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onAction() {
        CancelBookDialogFragment.newInstance()
                .show(getSupportFragmentManager(), CancelBookDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onToggleLegend() {
        // Each tap flips visibility; the arrow sits at 90 degrees when the legend is shown and 270
        // when it is hidden.
        boolean show = gridLegend.getVisibility() != View.VISIBLE;
        gridLegend.setVisibility(show ? View.VISIBLE : View.GONE);
        ivToggle.setRotation(show ? 90 : 270);
    }

    @OnClick
    void onNext() {
        if (selectedSeats.size() > 0) {
            showLoading();
            // The selection is stored in the cache before submitBooking, and onActivityResult
            // repeats these steps after a login.
            bookingSession.setSeats(selectedSeats);
            seatPresenter.submitBooking();
        }
    }

    @Override
    public void onBookingSuccess() {
        dismissLoading();
        // endTime is passed on so the payment screen keeps the same deadline.
        startActivity(PaymentActivity.createIntent(ChooseSeatActivity.this, endTime, false));
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        // Request code 1 is matched in onActivityResult, which resubmits once login returns
        // RESULT_OK.
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    /**
     * The seat map has no pull-to-refresh; only the loading dialog is closed.
     */
    @Override
    public void stopRefresh() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result only reaches super; the loading dialog was already dismissed in
        // onSessionExpired.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showLoading();
            bookingSession.setSeats(selectedSeats);
            seatPresenter.submitBooking();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // ctTimer is null once the view bindings are cleared, hence the checks here and in
        // onResume.
        if (ctTimer != null) {
            ctTimer.stopCountdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ctTimer != null) {
            ctTimer.restartCountdown();
        }
    }
}
