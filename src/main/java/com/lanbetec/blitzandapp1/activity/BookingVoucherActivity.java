/*
 * Lets the user pick vouchers for the booking order held in BookingCache. The screen shows the
 * eligible vouchers, the order's lines and the amount still due, under a countdown that abandons
 * the booking when it runs out. Each user action (toggling a voucher, pressing next, reloading)
 * shows the loading indicator and calls VoucherPresenter. The presenter answers through the
 * VoucherSelectView callbacks, which rebuild the lists from the cached order and hide the
 * indicator. After each reload or filter change, the visible list is the current filter applied to
 * allVouchers, and FilterVoucherDialogFragment reads and replaces that filter through the
 * FilterVoucherHost methods.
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
import com.lanbetec.blitzandapp1.adapter.BookingVoucherAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.VoucherSelectView;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.dialog.FilterVoucherDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortVoucherModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookingVoucherActivity extends BasePresenterActivity<VoucherPresenter>
        implements VoucherSelectView, FilterVoucherDialogFragment.FilterVoucherHost {

    /**
     * Puts endTime under the "time" extra, which readTimeExtra reads back as the timer's end.
     */
    public static Intent createIntent(Context context, long endTime) {
        Bundle bundle = new Bundle();
        bundle.putLong("time", endTime);

        Intent intent = new Intent(context, BookingVoucherActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The lists, totals and voucher matches on this screen are all read from its getOrderData(),
     * after the presenter has updated the order.
     */
    BookingCache bookingDataManager;

    /**
     * Returned by createPresenter and given this view in attachPresenter.
     */
    VoucherPresenter voucherPresenter;

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.tv_total_voucher)
    TextView tvTotalVoucher;
    @BindView(R.id.tv_total_due)
    TextView tvTotalDue;
    @BindView(R.id.rv_voucher)
    RecyclerView rvVoucher;
    @BindView(R.id.rv_booking_detail)
    RecyclerView rvBookingDetail;
    @BindView(R.id.btn_next)
    TextView btnNext;

    private BookingVoucherAdapter voucherAdapter;
    private BookingDetailAdapter bookingDetailAdapter;
    /**
     * Unfiltered vouchers from the last reload; applyFilter derives the visible list from this.
     */
    private List<VoucherAvailable> allVouchers = new ArrayList<>();
    /**
     * The same list instance is handed to voucherAdapter in setupLists, so it is changed in place
     * with clear and addAll rather than reassigned.
     */
    private List<VoucherAvailable> vouchers;
    private BookingDetail bookingDetail;
    /**
     * Rows of the booking detail list; bookingDetail is one of them, so updating that object and
     * notifying bookingDetailAdapter refreshes its row.
     */
    private List<BookingDetail> bookingDetails;
    FilterSortVoucherModel filter;
    /**
     * One entry per distinct voucher name, offered to the filter dialog through getFilterItems.
     */
    private List<FilterItem<String>> filterItems;
    /**
     * Countdown end taken from the "time" extra; it stays 0 when the intent carries no extras.
     */
    private long endTime;

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onAddCoupon() {
        Intent intent = new Intent(this, VoucherNewActivity.class);
        // Request code 2 is the one onActivityResult reacts to, reloading the screen when the new
        // voucher screen returns RESULT_OK.
        startActivityForResult(intent, 2 );
    }

    @OnClick
    void onFilter() {
        // getFilter, getFilterItems and applyFilter(FilterSortVoucherModel) below are this
        // activity's side of the dialog's FilterVoucherHost interface.
        FilterVoucherDialogFragment fragment = FilterVoucherDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), FilterVoucherDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onBtnNext() {
        // The loading indicator stays up until a presenter callback such as onVouchersApplied
        // dismisses it.
        showLoading();
        voucherPresenter.applyVouchers(voucherAdapter.getSelectedVouchers());
    }

    private void updateTotalDue() {
        long totalDue = bookingDataManager.getOrderData().getTotal_amount();

        tvTotalDue.setText(Utils.formatDecimalCurrency(totalDue));
        // A total of 0 switches the button to complete_payment, otherwise apply; onVouchersApplied
        // later decides between the completion screen and finishing.
        btnNext.setText(totalDue == 0 ? R.string.complete_payment : R.string.apply);
    }

    private void refreshData() {
        showLoading();
        // The reply arrives in onMemberVouchersApplied, which rebuilds the voucher and detail
        // lists from the cached order.
        voucherPresenter.applyMemberVouchers();
    }

    @Override
    protected VoucherPresenter createPresenter() {
        return this.voucherPresenter;
    }

    private void applyFilter() {
        vouchers.clear();
        // The visible list is recomputed from allVouchers every time, so widening a filter brings
        // hidden vouchers back; the count label shows the filtered size.
        vouchers.addAll(filter.doFilterAndSort(allVouchers));
        tvTotalVoucher.setText(getString(R.string.total_n, vouchers.size()));

        voucherAdapter.notifyDataSetChanged();
    }

    private void readTimeExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) endTime = extras.getLong("time", 0);
    }

    private void initFilter() {
        filterItems = new ArrayList<>();
        // Resets to empty criteria and the default sort, dropping any filter picked in the dialog;
        // onMemberVouchersApplied refills filterItems.
        filter = new FilterSortVoucherModel(new ArrayList<>(), new SortModel(0, 1));
    }

    private void setupLists() {
        vouchers = new ArrayList<>();
        voucherAdapter = new BookingVoucherAdapter(vouchers);
        // A null conces list is replaced by an empty one so BookingDetail always receives a list.
        bookingDetail = new BookingDetail(bookingDataManager.getOrderData().getItems(),
                bookingDataManager.getOrderData().getConces() != null ? bookingDataManager.getOrderData().getConces() : new ArrayList<SnackCnxItem>(), 1);
        // This activity changes a row's check state only in onVoucherToggled, after the presenter
        // has answered this toggle.
        voucherAdapter.setVoucherCheckListener((vouchers, isCheck) -> selectVoucher(vouchers, isCheck));

        tvTotalVoucher.setText(getString(R.string.total_n, vouchers.size()));
        rvVoucher.setLayoutManager(new LinearLayoutManager(this));
        rvVoucher.setNestedScrollingEnabled(false);
        rvVoucher.setAdapter(voucherAdapter);

        bookingDetails = Utils.loadBookingDetailData(bookingDataManager,false, true);
        // Inserts bookingDetail just before the last row: 3 rows become 4, with the old last row
        // still last. An empty list would give index -1, so at least one row is required.
        bookingDetails.add(bookingDetails.size()-1, bookingDetail);

        updateTotalDue();

        bookingDetailAdapter = new BookingDetailAdapter(bookingDetails);
        rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
        rvBookingDetail.setNestedScrollingEnabled(false);
        rvBookingDetail.setAdapter(bookingDetailAdapter);
    }

    private void setupTimer() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // When the countdown ends, the callback posts FlagState, which onCancelBookEvent also
        // handles by finishing, and then goes back.
        ctTimer.setEndTime(endTime);
        ctTimer.setCallBack(() -> {
            EventBus.getDefault().post(new FlagState());
            onBackPressed();
        });

        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle));
    }

    public void selectVoucher(VoucherAvailable vouchers, boolean isCheck) {
        showLoading();
        // Passes the current selection together with the toggled voucher; the presenter answers
        // through onVoucherToggled.
        voucherPresenter.toggleVoucher(voucherAdapter.getSelectedVouchers(), vouchers, isCheck);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_voucher;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // Attached first so presenter callbacks have a view; endTime is read before setupTimer
        // uses it, and setupLists builds the adapters and bookingDetail that the reply to
        // refreshData writes into.
        attachPresenter();

        readTimeExtra();
        setupTimer();
        setupLists();
        refreshData();
        initFilter();
    }

    @Subscribe
    public void onCancelBookEvent(FlagState state) {
        // FlagState is also posted when CSStoreActivity's countdown ends, so an expired payment
        // timer closes this screen too.
        finish();
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        // FinishPaymentEvent is posted by CSStoreActivity.onBackPressed, so leaving the payment
        // code screen closes this one as well.
        finish();
    }

    @Override
    protected void onPause() {
        // ctTimer becomes null once the binding's unbind runs, hence the checks here and in
        // onResume.
        if (this.ctTimer != null) {
            this.ctTimer.stopCountdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.ctTimer != null) {
            this.ctTimer.restartCountdown();
        }
    }

    @Override
    public void onMemberVouchersApplied() {
        dismissLoading();

        allVouchers.clear();
        filterItems.clear();
        vouchers.clear();

        List<VoucherAvailable> merchandiseVouchers = new ArrayList<>();
        List<VoucherAvailable> cnxVouchers = new ArrayList<>();

        // Splits the order's vouchers by type code, "01" into merchandiseVouchers and "02" into
        // cnxVouchers; other codes are reached only through the both-lists case below.
        for (VoucherAvailable v : bookingDataManager.getOrderData().getVouchers()) {
            if (v.getType().equals("01")) {
                merchandiseVouchers.add(v);
            } else if (v.getType().equals("02")) {
                cnxVouchers.add(v);
            }
        }

        // With items and conces both present, every voucher is shown, other type codes included;
        // with only items, only "01"; with only conces, only "02"; with neither, the list stays
        // empty. For example, 2 items, no conces and types 01, 02, 01 show 2 vouchers.
        if (bookingDataManager.getOrderData().getItems().size() > 0 && bookingDataManager.getOrderData().getConces().size() > 0) {
            vouchers.addAll(bookingDataManager.getOrderData().getVouchers());
        } else if (bookingDataManager.getOrderData().getItems().size() > 0) {
            vouchers.addAll(merchandiseVouchers);
        } else if (bookingDataManager.getOrderData().getConces().size() > 0) {
            vouchers.addAll(cnxVouchers);
        }

        // For each order line with a voucher number, takes the first shown voucher with that
        // number. A number used on two lines adds the voucher twice, and numbers missing from the
        // shown list are skipped.
        List<VoucherAvailable> pickVouchers = new ArrayList<>();
        if (bookingDataManager.getOrderData().getItems().size() > 0) {
            for (BookItem item : bookingDataManager.getOrderData().getItems()) {
                if (TextUtils.isEmpty(item.getVoucher_number())) continue;
                for (VoucherAvailable v : vouchers) {
                    if (item.getVoucher_number().equals(v.getNumber())) {
                        pickVouchers.add(v);
                        break;
                    }
                }
            }
        }

        if (bookingDataManager.getOrderData().getConces().size() > 0) {
            for (SnackCnxItem item : bookingDataManager.getOrderData().getConces()) {
                if (TextUtils.isEmpty(item.getVoucher_number())) continue;
                for (VoucherAvailable v : vouchers) {
                    if (item.getVoucher_number().equals(v.getNumber())) {
                        pickVouchers.add(v);
                        break;
                    }
                }
            }
        }

        if (vouchers.size() > 0) {
            allVouchers.addAll(vouchers);

            // The HashSet keeps one filter item per distinct name, so the order of filterItems
            // follows set iteration, not the voucher list.
            HashSet<String> voucherNames = new HashSet<>();
            for (VoucherAvailable v : vouchers) {
                voucherNames.add(v.getName());
            }

            for (String voucherName : voucherNames) {
                ArrayList<String> values = new ArrayList<>();
                values.add(voucherName);

                filterItems.add(new FilterItem<>(voucherName, values));
            }
        }

        // Filters first, then hands the vouchers already attached to order lines to the adapter as
        // its selection.
        applyFilter();
        voucherAdapter.setVouchers(pickVouchers);

        // Points the detail row at the order's current items and conces before both adapters are
        // notified.
        bookingDetail.setBookItems(bookingDataManager.getOrderData().getItems());
        bookingDetail.setBookConces(bookingDataManager.getOrderData().getConces());

        voucherAdapter.notifyDataSetChanged();
        bookingDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVoucherToggled(VoucherAvailable vouchers, boolean isCheck) {
        dismissLoading();

        // The row's check state changes only now; the detail row and amount due are then refreshed
        // from the updated order.
        voucherAdapter.setVoucherChecked(vouchers, isCheck);

        bookingDetail.setBookItems(bookingDataManager.getOrderData().getItems());
        bookingDetail.setBookConces(bookingDataManager.getOrderData().getConces());
        bookingDetailAdapter.notifyDataSetChanged();

        updateTotalDue();
    }

    /**
     * Unchecks every voucher in the list; the order itself is not changed here.
     */
    @Override
    public void clearSelection() {
        voucherAdapter.setVouchers(new ArrayList<>());
        voucherAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();

        // Request code 1 is not handled in onActivityResult, so returning from login leaves this
        // screen as it was.
        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    public FilterSortVoucherModel getFilter() {
        return filter;
    }

    @Override
    public List<FilterItem<String>> getFilterItems() {
        return filterItems;
    }

    @Override
    public void applyFilter(FilterSortVoucherModel filter) {
        this.filter = filter;
        applyFilter();
    }

    public void attachPresenter() {
        voucherPresenter.attachView(this);
    }

    @Override
    public void onVouchersApplied() {
        dismissLoading();
        // A total of 0 or less with a completion date set opens the completion screen without
        // finishing this one. Otherwise the selection is saved into the cache and the screen
        // closes.
        if (bookingDataManager.getOrderData().getTotal_amount() <= 0
                && bookingDataManager.getOrderData().getComplete_date() != null) {
            Intent intent = BookingCompleteActivity.newIntent(this, 2, "CGV Voucher");
            startActivity(intent);
        } else {
            bookingDataManager.setVouchers(voucherAdapter.getSelectedVouchers());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the new voucher screen rebuilds the lists and adapters,
        // reloads the vouchers and resets the filter.
        if (requestCode == 2  && resultCode == RESULT_OK) {
            setupLists();
            refreshData();
            initFilter();
        }
    }
}
