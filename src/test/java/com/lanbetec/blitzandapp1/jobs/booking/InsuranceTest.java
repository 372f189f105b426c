/*
 * Exercises the insurance checkbox on the payment screen for a two-seat order (A1, A2), checking
 * each change against the server's stored order. The first test turns insurance on and off, checks
 * the fee and the dimming of the voucher and points rows, then opens the insurance info dialog and
 * follows its link to the terms page. The second applies a coupon that leaves only the insurance
 * to pay, then expects a dialog asking to drop the insurance before the coupon pays the order.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.BookingEcouponActivity;
import com.lanbetec.blitzandapp1.activity.ClaimInsuranceActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.CancelInsuranceDialogFragment;
import com.lanbetec.blitzandapp1.dialog.InsuranceInfoDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import org.junit.Test;

/** Ticket insurance on the payment screen. */
public class InsuranceTest extends BookingHost {
    /**
     * The insurance fee of the member's latest order as the server holds it; it reads zero when
     * insurance is off.
     */
    private long insuranceFee(String email) {
        return server.orderJson(server.lastOrderOf(email)).get("insurance_fee").getAsLong();
    }

    /** The order has the insurance, and the screen shows the answer (vouchers and points dimmed). */
    private boolean insuranceOn(PaymentActivity payment, String email) {
        // Both halves are needed. The fee shows the order changed, and an alpha below 1 shows the
        // screen applied the answer, so a test waiting on this won't go on before the layout
        // updates.
        return insuranceFee(email) > 0 && payment.findViewById(R.id.layout_voucher).getAlpha() < 1f;
    }

    @Test
    public void insuranceIsAddedToAndRemovedFromTheOrderAndItsTermsOpen() {
        grantPermissions();
        server.seedMember("insure@example.com", "secret123", "081200000321");
        signIn("insure@example.com", "secret123");
        PaymentActivity payment = toPayment("The Last Monsoon", new int[]{0, 0}, new int[]{0, 1});
        CheckBox box = payment.findViewById(R.id.checkbox_insurance);

        // Each click on the checkbox view toggles it; the second click further down turns
        // insurance off again.
        click(payment, R.id.checkbox_insurance);
        waitFor("insurance on the order", () -> insuranceOn(payment, "insure@example.com"));
        assertTrue(box.isChecked());
        // The fee is charged per seat: two seats at 2500 each give 5000.
        assertEquals(2 * 2500, insuranceFee("insure@example.com"));
        // with insurance, vouchers and points can't be chosen
        assertEquals(0.5f, payment.findViewById(R.id.layout_voucher).getAlpha(), 0);
        assertEquals(0.5f, payment.findViewById(R.id.layout_cgv_point).getAlpha(), 0);

        click(payment, R.id.checkbox_insurance);
        // This is the reverse of insuranceOn: the fee must be back at zero and the voucher row at
        // full opacity.
        waitFor("insurance off the order", () -> insuranceFee("insure@example.com") == 0
                && payment.findViewById(R.id.layout_voucher).getAlpha() == 1f);
        assertFalse(box.isChecked());
        assertEquals(0, insuranceFee("insure@example.com"));
        assertEquals(1f, payment.findViewById(R.id.layout_voucher).getAlpha(), 0);

        // The chevron, not the checkbox, opens the info dialog, and its list must hold at least
        // one row.
        click(payment, R.id.chevron_insurance);
        InsuranceInfoDialogFragment info = waitForDialog(payment, InsuranceInfoDialogFragment.class);
        assertTrue(rows((RecyclerView) info.getView().findViewById(R.id.rv_insurance_info)) > 0);
        tap(info, R.id.tv_link_insurance);
        ClaimInsuranceActivity terms = follow(payment, ClaimInsuranceActivity.class);
        // The terms screen's web view must have loaded the insurance terms page.
        assertEquals("https://www.cinema.example/tiketaman", shadowOf((android.webkit.WebView) terms.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void aCouponThatLeavesOnlyTheInsuranceToPayAsksToDropIt() {
        grantPermissions();
        // The member owns exactly one coupon, so the coupon list below is expected to hold one
        // row.
        server.seedMember("insure2@example.com", "secret123", "081200000322").coupon("EC9200000001", "FREE2");
        signIn("insure2@example.com", "secret123");
        PaymentActivity payment = toPayment("The Last Monsoon", new int[]{0, 0}, new int[]{0, 1});
        click(payment, R.id.checkbox_insurance);
        waitFor("insurance on the order", () -> insuranceOn(payment, "insure2@example.com"));

        click(payment, R.id.layout_ecoupon);
        BookingEcouponActivity coupons = follow(payment, BookingEcouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_voucher);
        waitFor("the member's coupons", () -> rows(list) == 1);
        tapRow(list, 0);
        // Waits until the server order carries a non-null coupon number and the screen's total due
        // equals the order's total amount as formatted by Utils, so the screen and the server
        // agree.
        waitFor("the coupon applied", () -> {
            JsonObject order = server.orderJson(server.lastOrderOf("insure2@example.com"));
            return order.has("coupon_number") && !order.get("coupon_number").isJsonNull()
                    && text(coupons, R.id.tv_total_due).equals(Utils.formatDecimalCurrency(order.get("total_amount").getAsLong()));
        });
        // The 5000 left equals the two-seat insurance fee (2 × 2500), so the coupon covers the
        // tickets and only the insurance remains.
        assertEquals(5000, server.orderJson(server.lastOrderOf("insure2@example.com")).get("total_amount").getAsLong());

        click(coupons, R.id.btn_next);
        // Next on the coupon screen raises the cancel-insurance dialog. Continuing drops the
        // insurance, after which the coupon pays the order in full and the fee reads zero.
        tap(waitForDialog(coupons, CancelInsuranceDialogFragment.class), R.id.btn_continue);
        waitFor("the order paid by the coupon", () -> "paid".equals(
                server.orderJson(server.lastOrderOf("insure2@example.com")).get("status").getAsString()));
        assertEquals(0, insuranceFee("insure2@example.com"));
        // The flow ends with the completion screen opening from the coupon screen.
        follow(coupons, BookingCompleteActivity.class);
    }
}
