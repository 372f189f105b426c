/*
 * Covers the billing services reached through the payment page's other-payment list, where choose
 * opens the selector dialog, taps a row and waits for the info screen's total. The
 * convenience-store test checks that the payment code shown matches the order's, with the order
 * left awaiting payment. The DANA test marks the order paid and renders the return URL cut from
 * the checkout URL, then expects the complete page. The Kredivo test renders that URL without
 * paying and lets the app's clock run until its polling gives up with a pending result.
 */
package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BaseWebViewActivity;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.CSStoreActivity;
import com.lanbetec.blitzandapp1.activity.DanaActivity;
import com.lanbetec.blitzandapp1.activity.OtherPaymentInfoActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.OtherPaymentSelectorDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.gson.JsonObject;

import im.delight.android.webview.AdvancedWebView;

import org.junit.Test;

/** Pay with an e-wallet, pay-later or at a convenience store (billing services: the order stays unpaid). */
public class OtherPaymentTest extends PaymentHost {
    /** Opens the payment page's "other payment" list and picks the row at the position (the stand-in's order: 1 GoPay .. 6 Kredivo). */
    private OtherPaymentInfoActivity choose(PaymentActivity payment, int row) {
        click(payment, R.id.layout_other_payment);
        RecyclerView list = waitForDialog(payment, OtherPaymentSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector);
        // clickRow first waits until the list holds the row, since the dialog's rows may arrive
        // after it shows.
        clickRow(list, row);
        OtherPaymentInfoActivity info = follow(payment, OtherPaymentInfoActivity.class);
        waitFor("the total due", () -> text(info, R.id.tv_total_due).length() > 0);
        return info;
    }

    @Test
    public void convenienceStoreShowsThePaymentCode() {
        member("store@example.com");
        PaymentActivity payment = payment("store@example.com", 1);
        OtherPaymentInfoActivity info = choose(payment, 2);
        assertEquals("Alfamart", text(info, R.id.tv_other_payment_name));
        // One seat costs regularPrice(); the total due here is that price plus 5000.
        assertEquals(Utils.formatDecimalCurrency(regularPrice() + 5000), text(info, R.id.tv_total_due));
        click(info, R.id.btn_next);
        CSStoreActivity store = follow(info, CSStoreActivity.class);
        JsonObject order = server.orderJson(server.lastOrderOf("store@example.com"));
        assertEquals("awaiting_payment", order.get("status").getAsString());
        assertEquals(order.get("alfamart_payment_code").getAsString(), text(store, R.id.tv_payment_code));
    }

    /** DANA's checkout page (billing stand-in) returns to the app's callback; the order paid there shows as paid. */
    @Test
    public void danaPaymentCompletesOnceDanaHasPaid() {
        member("dana@example.com");
        PaymentActivity payment = payment("dana@example.com", 1);
        OtherPaymentInfoActivity info = choose(payment, 4);
        click(info, R.id.btn_next);
        DanaActivity dana = follow(info, DanaActivity.class);
        String order = server.lastOrderOf("dana@example.com");
        String checkout = server.orderJson(order).get("dana_checkouturl").getAsString();
        // The shadow web view records the last URL loaded, which proves the screen opened the
        // order's own checkout URL.
        assertEquals(checkout, shadowOf((AdvancedWebView) view(dana, R.id.wv_content)).getLastLoadedUrl());
        server.markOrderPaid(order);
        // "return_url=" is 11 characters, so the substring starts at the callback URL and runs to
        // the end of the checkout URL; this holds only while return_url is its last parameter.
        renderPage(view(dana, R.id.wv_content), checkout.substring(checkout.indexOf("return_url=") + 11));
        BookingCompleteActivity done = follow(dana, BookingCompleteActivity.class);
        waitFor("the booking code", () -> text(done, R.id.tv_booking_code).length() > 0);
        assertEquals(done.getString(R.string.thank_you), text(done, R.id.tv_name));
        assertEquals("DANA", text(done, R.id.tv_paid_by));
        assertEquals(server.orderJson(order).get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
    }

    /** Kredivo's page returns to the app's callback, but the order is not paid yet: the result is pending. */
    @Test
    public void kredivoPaymentNotYetPaidIsPending() {
        member("kredivo@example.com");
        PaymentActivity payment = payment("kredivo@example.com", 1);
        OtherPaymentInfoActivity info = choose(payment, 5);
        click(info, R.id.btn_next);
        BaseWebViewActivity kredivo = follow(info, BaseWebViewActivity.class);
        String order = server.lastOrderOf("kredivo@example.com");
        String checkout = server.orderJson(order).get("kredivo_checkouturl").getAsString();
        renderPage(view(kredivo, R.id.wv_content), checkout.substring(checkout.indexOf("return_url=") + 11));
        // Unlike waitFor, waitRunning advances the app's clock 250 ms per check, letting the
        // polling's delays pass until it starts the next screen.
        waitRunning("the polling to give up", () -> shadowOf(kredivo).peekNextStartedActivity() != null);
        BookingCompleteActivity done = follow(kredivo, BookingCompleteActivity.class);
        waitFor("the result", () -> text(done, R.id.tv_name).equals(done.getString(R.string.pending)));
        assertEquals("KREDIVO", text(done, R.id.tv_paid_by));
        // The pending result must not have changed the order on the server.
        assertEquals("awaiting_payment", server.orderJson(order).get("status").getAsString());
    }
}
