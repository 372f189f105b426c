package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.OtherPaymentInfoActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.OtherPaymentSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.PaymentDetailDialogFragment;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The booking result. GoPay sends the member to the GoPay app with the stand-in's link; the GoPay app
 * (the billing service's part) returns through the app's booking-complete link, which the test opens once the
 * order has been paid there.
 */
public class BookingResultTest extends PaymentHost {
    /** Pays by GoPay up to the GoPay app, as the member does; returns the link the GoPay app was opened with. */
    private String toGoPay(String email) {
        member(email);
        PaymentActivity payment = payment(email, 2);
        click(payment, R.id.layout_other_payment);
        clickRow(waitForDialog(payment, OtherPaymentSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector), 0);
        OtherPaymentInfoActivity info = follow(payment, OtherPaymentInfoActivity.class);
        waitFor("the total due", () -> text(info, R.id.tv_total_due).length() > 0);
        click(info, R.id.btn_next);
        waitFor("the GoPay app", () -> shadowOf(info).peekNextStartedActivity() != null);
        Intent gopay = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gopay.getAction());
        return gopay.getDataString();
    }

    @Test
    public void goPayReturnShowsTheOrderItsBreakdownAndTicket() {
        String link = toGoPay("result@example.com");
        String order = server.lastOrderOf("result@example.com");
        assertEquals(server.orderJson(order).get("gopay_deeplink").getAsString(), link);
        server.markOrderPaid(order);
        String back = Uri.parse(link).getQueryParameter("callback_url") + "&result=success";
        BookingCompleteActivity done = start(BookingCompleteActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        waitRunning("the paid order", () -> text(done, R.id.tv_booking_code).length() > 0);
        JsonObject paid = server.orderJson(order);
        assertEquals(paid.get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
        assertEquals("GOPAY", text(done, R.id.tv_paid_by));
        assertEquals(Utils.formatDecimalCurrency(paid.get("total_amount").getAsLong()), text(done, R.id.tv_amount_paid));

        click(done, R.id.iv_info);
        PaymentDetailDialogFragment detail = dialog(done, PaymentDetailDialogFragment.class);
        assertEquals(Utils.formatDecimalCurrency(paid.get("total_amount").getAsLong()),
                ((TextView) detail.getView().findViewById(R.id.tv_total_paid)).getText().toString());
        detail.dismiss();

        click(done, R.id.btn_ticket);
        waitFor("the ticket", () -> dialog(done, TicketDialogFragment.class) != null);
        RecyclerView tickets = dialog(done, TicketDialogFragment.class).getView().findViewById(R.id.rv_ticket);
        waitFor("the ticket's row", () -> {
            tickets.getViewTreeObserver().dispatchOnGlobalLayout();
            return tickets.getAdapter() != null;
        });
        TextView booking = row(tickets, 0).findViewById(R.id.tv_booking);
        assertEquals(paid.get("booking_code").getAsString(), booking.getText().toString());
    }

    /**
     * GoPay returns with a result other than success (cancelled there): the result page tells so in an alert, and
     * the booking is cancelled (the app's booking screens close on it).
     */
    @Test
    public void aCancelledGoPayReturnIsTold() {
        String link = toGoPay("result2@example.com");
        String back = Uri.parse(link).getQueryParameter("callback_url") + "&result=deny";
        BookingCompleteActivity done = start(BookingCompleteActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        // the page shows the order as it ended, and the booking screens' cancel of it has been answered
        waitRunning("the result", () -> text(done, R.id.tv_amount_paid).length() > 0
                && new com.lanbetec.blitzandapp1.booking.BookingCache(app(), new com.google.gson.Gson()).getOrderData() == null);
        assertEquals("Mohon maaf, pembayaran kamu dibatalkan, silahkan lakukan pemesanan ulang",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", text(done, R.id.tv_booking_code));
        assertEquals("cancelled", server.orderJson(server.lastOrderOf("result2@example.com")).get("status").getAsString());
    }
}
