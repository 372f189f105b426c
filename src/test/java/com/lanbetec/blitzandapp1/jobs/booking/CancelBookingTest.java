/*
 * Checks the two ways a held seat order ends without payment: backing out of the payment screen
 * and confirming the cancel dialog, and letting the payment timer run out. Each test holds seat A1
 * through toPayment and then polls the server's record of the member's last order until it reads
 * cancelled. It ends on a shared state check: the payment and seat screens closing, the booking
 * screen still open, and the booking cache emptied.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.dialog.CancelBookDialogFragment;

import org.junit.Test;

/** Cancelling a booking, and its timer running out. */
public class CancelBookingTest extends BookingHost {
    /**
     * Reads the status field of the member's most recent order from the server, so every check
     * here goes by the server and not by what the app displays.
     */
    private String status(String email) {
        return server.orderJson(server.lastOrderOf(email)).get("status").getAsString();
    }

    /**
     * The payment and seat-map screens are finishing while the booking screen started by toSeats
     * is not, which leaves the member on the show times. A fresh BookingCache must find no stored
     * order data.
     */
    private void assertBackOnTheShowTimes(PaymentActivity payment) {
        assertTrue(payment.isFinishing());
        assertTrue(seats.isFinishing());
        assertFalse(booking.isFinishing());
        assertNull("the booking cache is cleared", new BookingCache(app(), new Gson()).getOrderData());
    }

    @Test
    public void cancellingOnThePaymentScreenCancelsTheOrderAndClearsTheBooking() {
        grantPermissions();
        server.seedMember("cancel@example.com", "secret123", "081200000411");
        signIn("cancel@example.com", "secret123");
        PaymentActivity payment = toPayment("The Last Monsoon", new int[]{0, 0});
        assertEquals("held", status("cancel@example.com"));

        // Pressing back does not leave at once: it raises the cancel dialog, and its cancel button
        // confirms.
        payment.onBackPressed();
        tap(waitForDialog(payment, CancelBookDialogFragment.class), R.id.btn_cancel);
        waitFor("the order to be cancelled", () -> "cancelled".equals(status("cancel@example.com")));
        waitFor("the screens to close and the booking to be cleared", () -> payment.isFinishing() && seats.isFinishing()
                && new BookingCache(app(), new Gson()).getOrderData() == null);
        assertBackOnTheShowTimes(payment);
    }

    @Test
    public void whenTheTenMinutesRunOutTheOrderIsCancelled() {
        grantPermissions();
        server.seedMember("timeout@example.com", "secret123", "081200000412");
        signIn("timeout@example.com", "secret123");
        PaymentActivity payment = toPayment("The Last Monsoon", new int[]{0, 0});

        // Nine minutes of idle time (540000 ms) stays inside the ten-minute hold, so the order
        // must still be held and the payment screen open.
        idleFor(9 * 60 * 1000);
        assertEquals("held", status("timeout@example.com"));
        assertFalse(payment.isFinishing());
        // Another 61000 ms brings the total to 601000 ms, one second past ten minutes.
        idleFor(60 * 1000 + 1000);
        waitFor("the order to be cancelled", () -> "cancelled".equals(status("timeout@example.com")));
        waitFor("the screens to close and the booking to be cleared", () -> payment.isFinishing() && seats.isFinishing()
                && new BookingCache(app(), new Gson()).getOrderData() == null);
        assertBackOnTheShowTimes(payment);
    }
}
