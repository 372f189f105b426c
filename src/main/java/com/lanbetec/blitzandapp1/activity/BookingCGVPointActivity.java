/*
 * Runs the point payment step of a booking. initViews attaches BookingPresenter2, reads the
 * countdown end time, sets up the timer, and asks the presenter to confirm the booking while a
 * loading indicator shows. onPendingOrderLoaded then shows the usable point balance and the cached
 * booking details, and computes the total from those rows. The pay button tracks PIN validity, and
 * onBtnNext submits the PIN for a point payment. onBookingSubmitted opens the completion screen.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BookingDetailAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.BookingView;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter2;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.lanbetec.blitzandapp1.view.CountingTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookingCGVPointActivity extends BasePresenterActivity<BookingPresenter2> implements BookingView {

    /**
     * Countdown end time read from the "time" extra that createIntent puts there; it is 0 if the
     * extra is absent.
     */
    private long endTime;

    @Inject
    BookingPresenter2 presenter;

    @Inject
    BookingCache bookingModel;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_total_due)
    TextView tvTotalDue;
    @BindView(R.id.rv_booking_detail)
    RecyclerView rvBookingDetail;
    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.toggle_pin)
    ImageView togglePin;
    @BindView(R.id.tv_tnc)
    TextView tvTnc;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;

    /**
     * Sums the detail rows through calculateBookingDetail instead of reading the order total, so
     * it must run after bookingDetails is assigned.
     */
    private void updateTotalDue() {
        tvTotalDue.setText(Utils.formatDecimalCurrency(Utils.calculateBookingDetail(bookingDetails)));
    }

    private List<BookingDetail> bookingDetails;
    private BookingDetailAdapter bookingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_cgv_point;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    /**
     * The balance is the usable point value from the member data, placed into the x_point string.
     * The details are rebuilt and the total recomputed each time this is called.
     */
    @Override
    public void onPendingOrderLoaded() {
        dismissLoading();
        tvBalance.setText(getString(R.string.x_point, Utils.formatDecimal(
          presenter.getProfile().getMemberData().getuSEABLPNT())));
        bookingDetails = Utils.loadBookingDetailData(bookingModel, false, false);
        bookingAdapter = new BookingDetailAdapter(bookingDetails);
        rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
        rvBookingDetail.setNestedScrollingEnabled(false);
        rvBookingDetail.setAdapter(bookingAdapter);
        bookingAdapter.notifyDataSetChanged();
        updateTotalDue();
    }

    private void onPinChanged() {
        updatePayButton(Validators.isValidPassword(etPin.getText()));
    }

    /**
     * Uses the current endTime as the default, so a missing extra leaves it unchanged.
     */
    private void readExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            endTime = b.getLong("time", endTime);
        }
    }

    /**
     * textChanges emits the current text on subscribe, so the pay button state is set before any
     * typing.
     */
    private void bindPinInput() {
        addDisposable(RxTextView.textChanges(etPin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ignore -> onPinChanged()));
    }

    /**
     * On expiry the timer posts FlagState and goes back.
     */
    private void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        tvTnc.setText(Utils.fromHtml(getResources().getString(R.string.pay_tnc)));
        ctTimer.setEndTime(endTime);
        ctTimer.setCallBack(() -> {
            EventBus.getDefault().post(new FlagState());
            onBackPressed();
        });

    }

    /**
     * Puts the countdown end under the "time" key, the same key readExtras reads back.
     */
    public static Intent createIntent(Context context, long time) {
        Intent i = new Intent(context, BookingCGVPointActivity.class);
        i.putExtra("time", time);
        return i;
    }

    /**
     * readExtras must run before initView, which hands endTime to the timer; unlike the card
     * payment screen there is no early exit here.
     */
    @Override
    public void initViews() {
        attachPresenter();
        readExtras();
        initView();
        loadData();
        bindPinInput();
    }

    /**
     * Opens the completion screen with type 1 and the label "Star Point".
     */
    @Override
    public void onBookingSubmitted() {
        dismissLoading();
        startActivity(BookingCompleteActivity.newIntent(this, 1, "Star Point"));
    }

    /**
     * Clears the login state and opens LoginActivity for a result with request code 1.
     */
    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    /**
     * BookingPresenter2 never asks for the seat or snack selection; the point payment screen has
     * neither, so both only hide the loading dialog.
     */
    @Override
    public void showSeatSelection() {
        dismissLoading();
    }

    @Override
    public void showSnackSelection() {
        dismissLoading();
    }

    @Override
    protected BookingPresenter2 createPresenter() {
        return presenter;
    }

    /**
     * Leaves through onBackPressed when a FinishPaymentEvent arrives.
     */
    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        onBackPressed();
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    /**
     * Enabled state, text colour and background switch together: red when the PIN is valid, gray
     * otherwise.
     */
    private void updatePayButton(boolean b) {
        int color = b ? R.color.red_harley : R.color.dark_inactive;

        btnNext.setEnabled(b);
        btnNext.setTextColor(getResources().getColor(color));
        btnNext.setBackgroundResource(b ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    /**
     * The loading indicator stays up until a callback here, such as onPendingOrderLoaded,
     * dismisses it.
     */
    private void loadData() {
        showLoading();
        presenter.confirmBooking();
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    /**
     * Reachable only while the button is enabled by a valid PIN; success arrives at
     * onBookingSubmitted.
     */
    @OnClick
    void onBtnNext() {
        showLoading();
        presenter.submitPointPayment(etPin.getText().toString());
    }

    /**
     * Pauses the countdown while the screen is hidden and resumes it in onResume; the null checks
     * cover the time after unbinding.
     */
    @Override
    protected void onPause() {
        if (ctTimer != null) {
            ctTimer.pauseTimer();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ctTimer != null) {
            ctTimer.resumeTimer();
        }
    }

    @OnClick
    void onTnc() {
        Utils.openWeb(this, "https://www.cinema.example/en/content/legal_term");
    }

    /**
     * Switches the PIN between masked and plain single-line text, and the eye icon follows the new
     * state.
     */
    @OnClick
    void onTogglePassword() {
        if (etPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etPin.setTransformationMethod(new SingleLineTransformationMethod());
            togglePin.setImageResource(R.drawable.ic_pw_shown);
        } else {
            etPin.setTransformationMethod(new PasswordTransformationMethod());
            togglePin.setImageResource(R.drawable.ic_pw_hidden);
        }
    }
}
