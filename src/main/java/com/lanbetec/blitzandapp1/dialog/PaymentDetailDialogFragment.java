/*
 * Full-screen dialog that lists the current booking's details with their total. BookingCache is
 * injected in prepareViews. initViews builds the list only when the cache has seats or ordered
 * concessions. The rows are loaded from the cache, their sum is shown as currency, and the same
 * rows go to the adapter. A tap on the root layout closes the dialog.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BookingDetailAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class PaymentDetailDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rv_booking_detail) RecyclerView rvBookingDetail;
    @BindView(R.id.tv_total_paid) TextView tvTotalPaid;

    /**
     * initViews dereferences this field, so the injection in prepareViews must happen before
     * initViews runs.
     */
    @Inject
    BookingCache bookingSession;

    private BookingDetailAdapter adapter;
    private List<BookingDetail> bookingDetails;

    private void updateTotal() {
        // The total is computed from the same bookingDetails list the adapter shows, so the sum
        // matches the listed rows.
        tvTotalPaid.setText(Utils.formatDecimalCurrency(Utils.calculateBookingDetail(bookingDetails)));
    }

    private void setupList() {
        bookingDetails = Utils.loadBookingDetailData(bookingSession, true, true);
        updateTotal();
        adapter = new BookingDetailAdapter(bookingDetails);
        rvBookingDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not scroll on its own and moves with an
        // enclosing scrolling parent instead.
        rvBookingDetail.setNestedScrollingEnabled(false);
        rvBookingDetail.setAdapter(adapter);
    }

    public static PaymentDetailDialogFragment newInstance() {
        return new PaymentDetailDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_detail;
    }

    @Override
    public void prepareViews() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void initData() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        // getOrderData() is dereferenced whenever getSeats() is null. With neither seats nor
        // concessions, the list and the total are left empty.
        if (bookingSession.getSeats() != null || bookingSession.getOrderData().getConces() != null) {
            setupList();
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog) {
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick
    void onClose() {
        dismiss();
    }
}
