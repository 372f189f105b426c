/*
 * Checks the payment screen's order summary, where each payment option leads, and what happens
 * when the session can't be refreshed. The first test seeds a member with points, two vouchers and
 * three coupons, books A1 and A2, reads the summary texts and counts, then checks each option's
 * next screen right after its click. The second test holds the seats, then expires the member's
 * token and refuses its refresh before the payment screen opens, and expects the sign-in screen.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BankTransferInfoActivity;
import com.lanbetec.blitzandapp1.activity.BookingCGVPointActivity;
import com.lanbetec.blitzandapp1.activity.BookingEcouponActivity;
import com.lanbetec.blitzandapp1.activity.BookingVoucherActivity;
import com.lanbetec.blitzandapp1.activity.CreditCardInfoActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.OtherPaymentInfoActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.OtherPaymentSelectorDialogFragment;

import org.junit.Test;

/** The order summary and the payment options. */
public class PaymentTest extends BookingHost {
    /**
     * Set by each test before next is called; next reads the activities it started.
     */
    private PaymentActivity payment;

    /**
     * getNextStartedActivity removes the start it returns, so each call sees the next screen
     * started. No start at all compares as null and fails with the expected name shown.
     */
    private void next(Class<? extends Activity> expected) {
        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theSummaryShowsTheOrderAndTheMembersCountsAndEachOptionOpensItsScreen() {
        grantPermissions();
        server.seedMember("pay@example.com", "secret123", "081200000311").points(12000)
                .voucher("VC9000000001", "01", 50000).voucher("VC9000000002", "02", 25000)
                .coupon("EC9000000001", "TIX25").coupon("EC9000000002", "SNACK10").coupon("EC9000000003", "BOGO");
        signIn("pay@example.com", "secret123");
        payment = toPayment("The Last Monsoon", new int[]{0, 0}, new int[]{0, 1});

        assertEquals("The Last Monsoon", text(payment, R.id.tv_movie_title));
        // The info line must begin with the cinema's name and contain 11:30, the first show time
        // that toSeats taps.
        assertTrue(text(payment, R.id.tv_movie_info), text(payment, R.id.tv_movie_info).startsWith("Harbour City Cinema"));
        assertTrue(text(payment, R.id.tv_movie_info), text(payment, R.id.tv_movie_info).contains("11:30"));
        assertEquals("A1, A2", text(payment, R.id.tv_seats));
        // The timer must read from 09:00 to 09:59 (leading zero optional) or exactly 10:00, since
        // little time has passed since the hold.
        assertTrue(text(payment, R.id.ct_timer), text(payment, R.id.ct_timer).matches("0?9:[0-5][0-9]|10:00"));
        // a ticket order counts the movie coupons and vouchers only
        assertEquals("E-Coupon (2 available)", text(payment, R.id.tv_ecoupon));
        assertEquals("Voucher (1 available)", text(payment, R.id.tv_voucher));
        // The 12000 seeded points show with a dot as the thousands separator, as 12.000.
        assertEquals("Points (12.000 available)", text(payment, R.id.tv_cgv_point));

        click(payment, R.id.layout_bank_transfer);
        RecyclerView banks = waitForDialog(payment, BankSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector);
        // The bank selector must offer nine banks, and the other-payment selector below six
        // methods.
        assertEquals(9, rows(banks));
        tapRow(banks, 0);
        next(BankTransferInfoActivity.class);

        click(payment, R.id.layout_other_payment);
        RecyclerView others = waitForDialog(payment, OtherPaymentSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector);
        assertEquals(6, rows(others));
        tapRow(others, 0);
        next(OtherPaymentInfoActivity.class);

        // The card, coupon, voucher and points options open their screens directly, with no
        // selector dialog.
        click(payment, R.id.layout_creditcard);
        next(CreditCardInfoActivity.class);
        click(payment, R.id.layout_ecoupon);
        next(BookingEcouponActivity.class);
        click(payment, R.id.layout_voucher);
        next(BookingVoucherActivity.class);
        click(payment, R.id.layout_cgv_point);
        next(BookingCGVPointActivity.class);
    }

    @Test
    public void aSessionThatCanNoLongerBeRefreshedLeadsToSignIn() {
        grantPermissions();
        server.seedMember("payexp@example.com", "secret123", "081200000312");
        signIn("payexp@example.com", "secret123");
        toSeats("Jakarta", "The Last Monsoon");
        ((com.lanbetec.blitzandapp1.view.CGVSeat) seats.findViewById(R.id.rx_seat)).toggleSeat(0, 0);
        click(seats, R.id.btn_next);
        // peekNextStartedActivity leaves the start recorded, so follow can still open the payment
        // screen below.
        waitFor("the seats to be held", () -> shadowOf(seats).peekNextStartedActivity() != null);
        // With the token expired and its refresh refused, the payment screen's server calls can't
        // be retried with a new token.
        server.expireToken("payexp@example.com");
        server.refuseRefresh("payexp@example.com", true);

        payment = follow(seats, PaymentActivity.class);
        // This is polled with peek, because the move to LoginActivity comes only after the failed
        // calls.
        waitFor("the sign-in screen", () -> {
            Intent next = shadowOf(payment).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
