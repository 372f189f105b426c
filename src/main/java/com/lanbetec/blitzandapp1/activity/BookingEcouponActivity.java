/*
 * Lets the user pick, filter and apply a discount coupon to the order held in the shared
 * BookingCache, while a countdown limits how long the screen stays open. Each action shows a
 * loading indicator and goes to BookingPresenter3. The presenter answers through the BookingView2
 * callbacks, which re-read the cache and redraw. Coupons from the cache are narrowed by what the
 * order contains and kept whole in availableCoupons, then copied through the filter model into
 * couponList, the list the voucher adapter shows. An applied coupon appears as an extra row in the
 * booking detail list, tracked by selectedDetail. New codes are typed in
 * BookingEcouponNewActivity, whose result comes back through onActivityResult.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BookingDetailAdapter;
import com.lanbetec.blitzandapp1.adapter.BookingEcouponAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.contract.BookingView2;
import com.lanbetec.blitzandapp1.dialog.CancelInsuranceDialogFragment;
import com.lanbetec.blitzandapp1.dialog.FilterEcouponAvailableDialogFragment;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.model.CouponAvailable;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortCouponAvailableModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter3;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

/**
 * Also receives the filter dialog's choice through onFilterApplied and the insurance dialog's
 * choices through onContinueInsurance and onCancelInsurance.
 */
public class BookingEcouponActivity extends BasePresenterActivity<BookingPresenter3> implements BookingView2
    , FilterEcouponAvailableDialogFragment.FilterEcouponAvailableListener
    , CancelInsuranceDialogFragment.CancelInsuranceListener {

    /**
     * Extras key under which newIntent stores the countdown end and readTimeExtra reads it back.
     */
    private static final String KEY_TIME = "time";
    @Inject BookingPresenter3 presenter;
    @Inject BookingCache bookingData;
    @BindView(R.id.rv_voucher)
    RecyclerView rvVoucher;
    @BindView(R.id.rv_booking_detail)
    RecyclerView rvBookingDetail;
    @BindView(R.id.tv_total_voucher)
    TextView tvTotalVoucher;
    @BindView(R.id.tv_total_due)
    TextView tvTotalDue;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Countdown end passed in the launching intent; stays 0 when the intent has no extras.
     */
    private long endTime;

    private BookingEcouponAdapter voucherAdapter;
    private BookingDetailAdapter bookingDetailAdapter;

    private FilterSortCouponAvailableModel filterModel;
    /**
     * Choices offered to the filter dialog through getFilterItems, one per distinct coupon name,
     * rebuilt on each coupon refresh.
     */
    private List<FilterItem<String>> filterItems;
    /**
     * Coupons currently shown; voucherAdapter holds this same list object, so it is cleared and
     * refilled in place and not reassigned after setupVoucherList.
     */
    private List<CouponAvailable> couponList;
    private List<BookingDetail> bookingDetails;

    /**
     * Unfiltered coupons that suit the order; applyFilter always starts from this list, so a new
     * filter still sees coupons that an earlier filter dropped.
     */
    private List<CouponAvailable> availableCoupons = new ArrayList<>();
    /**
     * Booking detail row showing the applied discount, or null when none is shown; the selection
     * listener and onActivityResult remove this row and reset it to null before another coupon is
     * applied.
     */
    private BookingDetail selectedDetail;

    /**
     * Coupon last passed to selectCoupon; onCouponApplied builds the discount row from it and
     * onBtnNext submits it.
     */
    private CouponAvailable selectedCoupon = null;
    /**
     * Mirrors the adapter's last selection state; refreshCoupons restores the highlighted position
     * only while it is true.
     */
    boolean voucherApplied = false;

    /**
     * Reads the total from the cached order, so it must run after a presenter callback has updated
     * the cache; a total of 0 labels the button for completing payment, any other total for
     * applying.
     */
    private void updateTotalDue() {
        long total = bookingData.getOrderData().getTotal_amount();
        tvTotalDue.setText(Utils.formatDecimalCurrency(total));
        btnNext.setText(total  == 0 ? R.string.complete_payment : R.string.apply);
    }

    private void applyFilter() {
        // Refilled in place because the adapter shares this list; the count follows the filtered
        // size, e.g. 5 available coupons filtered down to 2 shows a total of 2.
        couponList.clear();
        couponList.addAll(filterModel.doFilterAndSort(availableCoupons));
        tvTotalVoucher.setText(getString(R.string.total_n, couponList.size()));
    }

    private void readTimeExtra() {
        Bundle b = getIntent().getExtras();
        if (b != null) endTime = b.getLong(KEY_TIME, 0);
    }

    private void initFilterData() {
        filterItems = new ArrayList<>();
        filterModel = new FilterSortCouponAvailableModel(new ArrayList<>(), new SortModel(0, 1));
    }

    private void setupVoucherList() {
        couponList = new ArrayList<>();
        voucherAdapter = new BookingEcouponAdapter(couponList);
        // Runs when the user selects or clears a coupon in the list. Applying drops the old
        // discount row and sends the adapter's selected coupon to the presenter; clearing drops
        // the row, forgets the coupon and asks the presenter to remove it from the order.
        voucherAdapter.setOnSelectionChangedListener(applied -> {
            voucherApplied = applied;
            if (applied) {

                if(selectedDetail != null)
                    bookingDetails.remove(selectedDetail);

                selectedDetail = null;
                selectCoupon(voucherAdapter.getSelectedCoupon());
            } else {

                if(selectedDetail != null)
                    bookingDetails.remove(selectedDetail);

                selectedDetail = null;
                selectedCoupon = null;
                showLoading();
                presenter.removeCoupon();

            }
        });
        tvTotalVoucher.setText(getString(R.string.total_n, 0));
        rvVoucher.setLayoutManager(new LinearLayoutManager(this));
        rvVoucher.setNestedScrollingEnabled(false);
        rvVoucher.setAdapter(voucherAdapter);

        // The detail rows come from the cached order; this same list is later edited to add or
        // remove the discount row, and the adapter shows those edits after notifyDataSetChanged.
        bookingDetails = Utils.loadBookingDetailData(bookingData, false, false);
        updateTotalDue();

        bookingDetailAdapter = new BookingDetailAdapter(bookingDetails);
        rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
        rvBookingDetail.setNestedScrollingEnabled(false);
        rvBookingDetail.setAdapter(bookingDetailAdapter);
    }

    private void setupTimer() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ctTimer.setEndTime(endTime);
        // When the countdown ends, FlagState is posted, which this activity also receives in
        // onCancelBookEvent, and leaving is requested through onBackPressed.
        ctTimer.setCallBack(() -> {
            EventBus.getDefault().post(new FlagState());
            onBackPressed();
        });
        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle));
    }

    /**
     * Creates an intent that starts {@link BookingEcouponActivity}.
     *
     * @param context The calling context.
     * @param endTime The end time of the booking countdown.
     * @return The intent that starts {@link BookingEcouponActivity}.
     */
    public static Intent newIntent(Context context, long endTime) {
        Bundle args = new Bundle();
        args.putLong(KEY_TIME, endTime);
        Intent intent = new Intent(context, BookingEcouponActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_ecoupon;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    /**
     * Presenter callback that dismisses the loading indicator and closes the screen.
     */
    @Override
    public void onClose2() {
        dismissLoading();
        finish();
    }

    private void fetchVouchers() {
        showLoading();
        // Loads with true; onActivityResult reloads with false when no coupon number came back.
        presenter.loadCoupons(true);
    }

    @Override
    public void refreshCoupons() {

        dismissLoading();

        availableCoupons.clear();
        filterItems.clear();
        couponList.clear();
        List<CouponAvailable> itemVouchers = new ArrayList<>();
        List<CouponAvailable> concessionVouchers = new ArrayList<>();

        for (CouponAvailable coupon : bookingData.getOrderData().getCoupons()) {
            if (coupon.getType().equals("01")) {
                itemVouchers.add(coupon);
            } else if (coupon.getType().equals("02")) {
                concessionVouchers.add(coupon);
            }
        }

        if (bookingData.getOrderData().getItems().size() > 0 && bookingData.getOrderData().getConces().size() > 0) {
            couponList.addAll(bookingData.getOrderData().getCoupons());
        } else if (bookingData.getOrderData().getItems().size() > 0) {
            couponList.addAll(itemVouchers);
        } else if (bookingData.getOrderData().getConces().size() > 0) {
            couponList.addAll(concessionVouchers);
        }

        if (couponList.size() > 0) {
            availableCoupons.addAll(couponList);
            // Distinct names become filter choices, each FilterItem carrying its name as label and
            // as its only value; a HashSet keeps no fixed order, so the choices may come out in
            // any order.
            HashSet<String> filterSet = new HashSet<>();
            for (CouponAvailable v : couponList) filterSet.add(v.getName());
            for (String v : filterSet) {
                List<String> s = new ArrayList<>();
                s.add(v);
                filterItems.add(new FilterItem<>(v, s));
            }
        }
        applyFilter();
        // The coupon to highlight is the one on the discount row, else the one stored in the
        // cache; numbers are compared case-insensitively and the last match wins, e.g. matches at
        // positions 1 and 3 give 3, and no match leaves -1.
        CouponAvailable coupon = selectedDetail == null ? null : selectedDetail.getEcoupon();
        if (coupon == null) coupon = bookingData.getCoupon();

        int selectedVoucher = -1;

        if (coupon != null) {
            for (int i = 0; i < couponList.size(); i++) {
                if (coupon.getNumber().equalsIgnoreCase(couponList.get(i).getNumber())) selectedVoucher = i;
            }
        }

        voucherAdapter.notifyDataSetChanged();
        bookingDetailAdapter.notifyDataSetChanged();
        // Unlike onCouponsUpdated, the highlight is restored only while a coupon is marked
        // applied.
        if(voucherApplied)
            voucherAdapter.setSelectedPosition(selectedVoucher);
        updateTotalDue();
    }

    @Override
    public void onCouponsUpdated() {

        dismissLoading();

        availableCoupons.clear();
        filterItems.clear();
        couponList.clear();
        List<CouponAvailable> itemVouchers = new ArrayList<>();
        List<CouponAvailable> concessionVouchers = new ArrayList<>();

        for (CouponAvailable coupon : bookingData.getOrderData().getCoupons()) {
            if (coupon.getType().equals("01")) {
                itemVouchers.add(coupon);
            } else if (coupon.getType().equals("02")) {
                concessionVouchers.add(coupon);
            }
        }

        if (bookingData.getOrderData().getItems().size() > 0 && bookingData.getOrderData().getConces().size() > 0) {
            couponList.addAll(bookingData.getOrderData().getCoupons());
        } else if (bookingData.getOrderData().getItems().size() > 0) {
            couponList.addAll(itemVouchers);
        } else if (bookingData.getOrderData().getConces().size() > 0) {
            couponList.addAll(concessionVouchers);
        }

        if (couponList.size() > 0) {
            availableCoupons.addAll(couponList);
            HashSet<String> filterSet = new HashSet<>();
            for (CouponAvailable v : couponList) filterSet.add(v.getName());
            for (String v : filterSet) {
                List<String> s = new ArrayList<>();
                s.add(v);
                filterItems.add(new FilterItem<>(v, s));
            }
        }
        applyFilter();
        CouponAvailable coupon = selectedDetail == null ? null : selectedDetail.getEcoupon();
        if (coupon == null) coupon = bookingData.getCoupon();

        int selectedVoucher = -1;

        if (coupon != null) {
            for (int i = 0; i < couponList.size(); i++) {
                if (coupon.getNumber().equalsIgnoreCase(couponList.get(i).getNumber())) selectedVoucher = i;
            }
        }

        voucherAdapter.notifyDataSetChanged();
        bookingDetailAdapter.notifyDataSetChanged();
        voucherAdapter.setSelectedPosition(selectedVoucher);

        // onPaymentReturn stores a coupon with type "APPLY" when the order carries a coupon number
        // that was not picked from the list; that coupon is rebuilt from the order fields and
        // applied again, with the adapter given -2 instead of a list position.
        if( bookingData.getCoupon() != null && bookingData.getCoupon().getType() != null && bookingData.getCoupon().getType().equals("APPLY") ) {
            voucherAdapter.setSelectedPosition(-2);
            selectCoupon(new CouponAvailable(bookingData.getOrderData().getCoupon_number(), bookingData.getOrderData().getDiscount_name(), "", bookingData.getOrderData().getExpired_date(), bookingData.getOrderData().getDiscount_code()));
        }

        updateTotalDue();
    }

    @Override
    public void initViews() {
        // The presenter is attached before fetchVouchers, and the lists and adapters are built
        // before it, since the coupon callbacks fill them.
        attachPresenter();
        readTimeExtra();
        setupTimer();
        setupVoucherList();
        fetchVouchers();
        initFilterData();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    public List<FilterItem<String>> getFilterItems() {
        return filterItems;
    }

    @Override
    protected BookingPresenter3 createPresenter() {
        return presenter;
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        finish();
    }

    @Override
    public FilterSortCouponAvailableModel getFilter() {
        return filterModel;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    /**
     * Records the coupon even when null, which clears the choice without sending a request; a
     * non-null coupon is sent with its number and discount, and onCouponApplied handles the
     * answer.
     */
    private void selectCoupon(CouponAvailable coupon) {
        selectedCoupon = null;
        selectedCoupon = coupon;
        if (coupon != null) {
            showLoading();
            presenter.applyCoupon(coupon.getNumber(), coupon.getDiscount());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes from onAddCoupon, and BookingEcouponNewActivity sets RESULT_OK once
        // a code is accepted. If the order now carries a coupon number, that coupon is rebuilt
        // from the order fields and applied with the highlight set to -2; otherwise the coupon
        // list is reloaded.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if(bookingData.getOrderData() != null && bookingData.getOrderData().getCoupon_number() != null && !TextUtils.isEmpty(bookingData.getOrderData().getCoupon_number())) {

                voucherAdapter.setSelectedPosition(-2);

                if(selectedDetail != null)
                    bookingDetails.remove(selectedDetail);

                selectedDetail = null;
                selectCoupon(new CouponAvailable(bookingData.getOrderData().getCoupon_number(), bookingData.getOrderData().getDiscount_name(), "", bookingData.getOrderData().getExpired_date(), bookingData.getOrderData().getDiscount_code()));
            }
            else
                presenter.loadCoupons(false);
        }
    }

    @OnClick
    void onAddCoupon() {
        Intent intent = new Intent(this, BookingEcouponNewActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through the presenter instead of the default back handling; the screen
        // closes only when a callback such as onClose2 calls finish.
        showLoading();
        presenter.exitCouponSelection();
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onBtnNext() {
        // No coupon gives null for both values; a coupon with a number gives its number and
        // discount; with an empty number, a non-empty discount still submits both as they are,
        // while an empty discount submits null and null.
        String number = (selectedCoupon == null || TextUtils.isEmpty(selectedCoupon.getNumber())) ? ((selectedCoupon == null || TextUtils.isEmpty(selectedCoupon.getDiscount()) ? null : selectedCoupon.getNumber())) : selectedCoupon.getNumber();
        String discount = (selectedCoupon == null || TextUtils.isEmpty(selectedCoupon.getNumber())) ? ((selectedCoupon == null || TextUtils.isEmpty(selectedCoupon.getDiscount()) ? null : selectedCoupon.getDiscount())) : selectedCoupon.getDiscount();

        long insurance_fee = bookingData.getOrderData().getInsurance_fee();
        long total = bookingData.getOrderData().getTotal_amount();

        // When the total equals the insurance fee (e.g. 15000 and 15000), the insurance
        // dialog is shown instead of submitting.
        if(insurance_fee > 0 && total == insurance_fee)
            CancelInsuranceDialogFragment.newInstance().show(getSupportFragmentManager(), CancelInsuranceDialogFragment.class.getCanonicalName());
        else {
            showLoading();
            presenter.submitCoupon(number, discount);
        }
    }

    @Subscribe
    public void onCancelBookEvent(FlagState event) {
        finish();
    }

    @OnClick
    void onFilter() {
        FilterEcouponAvailableDialogFragment.newInstance().show(getSupportFragmentManager(),
            FilterEcouponAvailableDialogFragment.class.getCanonicalName());
    }

    @Override
    protected void onPause() {
        // The countdown stops while paused and restarts on resume; the null checks cover calls
        // made when the views are not bound.
        if (ctTimer != null) ctTimer.stopCountdown();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ctTimer != null) ctTimer.restartCountdown();
    }

    @Override
    public void onFilterApplied(FilterSortCouponAvailableModel model) {
        this.filterModel = model;
        applyFilter();
    }

    @Override
    public void onNextClicked() {
        onBtnNext();
    }

    @Override
    public void onPaymentReturn() {

        dismissLoading();

        if(bookingData.getOrderData().getTotal_amount() <= 0 && bookingData.getOrderData().getComplete_date() != null) {
            startActivity(BookingCompleteActivity.newIntent(this, 4, "Acme "));
            return;
        }

        // An order coupon number with no list selection means the coupon came from the order
        // rather than the list, so it is stored with type "APPLY", which onCouponsUpdated checks
        // to apply it again.
        if (bookingData.getOrderData() != null && bookingData.getOrderData().getCoupon_number() != null && !TextUtils.isEmpty(bookingData.getOrderData().getCoupon_number()) && voucherAdapter.getSelectedCoupon() == null) {
            bookingData.setCoupon(new CouponAvailable(bookingData.getOrderData().getCoupon_number(), bookingData.getOrderData().getDiscount_name(), "APPLY", bookingData.getOrderData().getExpired_date(), bookingData.getOrderData().getDiscount_code()));
        }
        else
            bookingData.setCoupon(voucherAdapter.getSelectedCoupon());
        finish();
    }

    @Override
    public void onContinueInsurance(String reason) {
        showLoading();
        presenter.cancelInsurance(bookingData.getOrderData().getId());
    }

    @Override
    public void onCancelInsurance(String reason) {

    }

    @Override
    public void onCouponApplied() {
        dismissLoading();
        boolean noPreviousSelected = false;
        if (selectedDetail == null) noPreviousSelected = true;
        selectedDetail = new BookingDetail(selectedCoupon, bookingData.getOrderData().getDiscount_value());

        if (selectedCoupon == null)
            bookingDetails.remove(selectedDetail);
        else {
            if (noPreviousSelected) bookingDetails.add(bookingDetails.size() - 1, selectedDetail);
        }
        bookingDetailAdapter.notifyDataSetChanged();
        updateTotalDue();
    }
}
