package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.BookingEcouponActivity;
import com.lanbetec.blitzandapp1.activity.BookingEcouponNewActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.FilterEcouponAvailableDialogFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Pay with an e-coupon from the payment page. (A coupon that leaves only the insurance to pay, and the
 * question to drop it, is jobs.booking.InsuranceTest's.)
 */
public class EcouponPaymentTest extends PaymentHost {
    /** Opens the payment page's e-coupon screen and waits for the order's usable coupons. */
    private BookingEcouponActivity coupons(PaymentActivity payment, int expected) {
        click(payment, R.id.layout_ecoupon);
        BookingEcouponActivity ecoupon = follow(payment, BookingEcouponActivity.class);
        RecyclerView list = view(ecoupon, R.id.rv_voucher);
        // the total due is shown once the order's coupons have been listed (none may be)
        waitFor("the member's coupons", () -> text(ecoupon, R.id.tv_total_due).length() > 0 && rows(list) == expected);
        return ecoupon;
    }

    /** Adds a coupon by its code on the e-coupon screen's "new coupon" page; returns that page. */
    private BookingEcouponNewActivity addCode(BookingEcouponActivity ecoupon, String code) {
        click(ecoupon, R.id.iv_action_right);
        BookingEcouponNewActivity add = follow(ecoupon, BookingEcouponNewActivity.class);
        type(add, R.id.et_coupon, code);
        int toasts = toastsShown();
        click(add, R.id.bt_next);
        waitFor("the code sent", () -> toastsShown() > toasts || add.isFinishing());
        return add;
    }

    @Test
    public void aNewCodeChosenThroughTheFilterPaysTheTickets() {
        member("coupon@example.com").coupon("EC3500000001", "TIX25");
        server.issueCoupon("EC3500000002", "FREE2");
        PaymentActivity payment = payment("coupon@example.com", 2);
        BookingEcouponActivity ecoupon = coupons(payment, 1);
        RecyclerView list = view(ecoupon, R.id.rv_voucher);

        BookingEcouponNewActivity add = addCode(ecoupon, "ec3500000002");
        waitFor("the code registered", add::isFinishing);
        shadowOf(ecoupon).receiveResult(shadowOf(ecoupon).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor("both coupons", () -> rows(list) == 2);

        click(ecoupon, R.id.tv_sort_voucher);
        FilterEcouponAvailableDialogFragment filter = waitForDialog(ecoupon, FilterEcouponAvailableDialogFragment.class);
        RecyclerView names = filter.getView().findViewById(R.id.rv_filter);
        ((CheckBox) row(names, rowWithText(names, R.id.cb_filter, "Two Free Tickets")).findViewById(R.id.cb_filter)).performClick();
        tap(filter, R.id.tv_apply);
        assertEquals(1, rows(list));

        tapRow(list, 0);
        waitFor("the coupon applied", () -> text(ecoupon, R.id.btn_next).equals(ecoupon.getString(R.string.complete_payment)));
        click(ecoupon, R.id.btn_next);
        BookingCompleteActivity done = follow(ecoupon, BookingCompleteActivity.class);
        String order = server.lastOrderOf("coupon@example.com");
        waitFor("the booking code", () -> text(done, R.id.tv_booking_code).length() > 0);
        JsonObject paid = server.orderJson(order);
        assertEquals("paid", paid.get("status").getAsString());
        assertEquals("EC3500000002", paid.get("coupon_number").getAsString());
        assertEquals(paid.get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
    }

    /** A code the order can't use is registered to the member, but the page stays open with the server's reason. */
    @Test
    public void aCodeTheOrderCannotUseShowsWhy() {
        member("coupon2@example.com");
        server.issueCoupon("EC3500000003", "SNACK10");
        PaymentActivity payment = payment("coupon2@example.com", 1);
        BookingEcouponActivity ecoupon = coupons(payment, 0);
        BookingEcouponNewActivity add = addCode(ecoupon, "EC3500000003");
        assertEquals("The coupon has been registered, but it cannot be used for this order.", shownMessage());
        assertEquals(false, add.isFinishing());
    }

    /** Back on the payment page after a part-paying coupon, points and vouchers stay closed to it. */
    @Test
    public void anAppliedCouponKeepsPointsAndVouchersClosed() {
        member("coupon4@example.com").coupon("EC3500000004", "TIX25");
        PaymentActivity payment = payment("coupon4@example.com", 2);
        BookingEcouponActivity ecoupon = coupons(payment, 1);
        tapRow(view(ecoupon, R.id.rv_voucher), 0);
        waitFor("the coupon applied", () -> !server.orderJson(server.lastOrderOf("coupon4@example.com"))
                .get("coupon_number").isJsonNull());
        click(ecoupon, R.id.btn_next);
        waitFor("the coupon page closed", ecoupon::isFinishing);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(payment); // back on the page
        waitFor("the coupon shown", () -> view(payment, R.id.tv_selected_ecoupon).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0.5f, view(payment, R.id.layout_cgv_point).getAlpha(), 0);
        assertEquals(0.5f, view(payment, R.id.layout_voucher).getAlpha(), 0);
    }
}
