/*
 * Pays for two seats with the member's points, unlocked by the member card's PIN; points seeds the
 * order and opens the points screen once the balance shows. The success test checks that exactly
 * the total leaves the balance and that the complete page reports what remains. The other two
 * tests check that a wrong PIN, or a session that can't be refreshed, stops the payment and leaves
 * all 100000 points.
 */
package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCGVPointActivity;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.utils.Utils;

import org.junit.Test;

/** Pay with member points and the card PIN. */
public class PointPaymentTest extends PaymentHost {
    /** Opens the payment page's points screen and waits for the member's balance. */
    private BookingCGVPointActivity points(String email) {
        // Two seats and no extra charge, so the total due is 2 * regularPrice().
        PaymentActivity payment = payment(email, 2);
        click(payment, R.id.layout_cgv_point);
        BookingCGVPointActivity points = follow(payment, BookingCGVPointActivity.class);
        waitFor("the point balance", () -> text(points, R.id.tv_total_due).length() > 0);
        return points;
    }

    @Test
    public void paysWithPoints() {
        // The card's own balance is 0, so only the 100000 points can pay.
        member("points@example.com").card("6100000000000034", "123456", 0).points(100000);
        BookingCGVPointActivity points = points("points@example.com");
        assertEquals(points.getString(R.string.x_point, Utils.formatDecimal(100000)), text(points, R.id.tv_balance));
        assertEquals(Utils.formatDecimalCurrency(2 * regularPrice()), text(points, R.id.tv_total_due));
        type(points, R.id.et_pin, "123456");
        click(points, R.id.btn_next);
        BookingCompleteActivity done = follow(points, BookingCompleteActivity.class);
        waitFor("the booking code", () -> text(done, R.id.tv_booking_code).length() > 0);
        String order = server.lastOrderOf("points@example.com");
        assertEquals(server.orderJson(order).get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
        assertEquals("Star Point", text(done, R.id.tv_paid_by));
        // The server's balance drops by exactly the order total, and the page's remaining figure
        // is built from the same number.
        assertEquals(100000 - 2 * regularPrice(), server.points("points@example.com"));
        assertEquals(Utils.fromHtml(done.getString(R.string.remaining_points_format, Utils.formatDecimal(100000 - 2 * regularPrice()))).toString(),
                text(done, R.id.tv_remaining_points));
    }

    @Test
    public void aWrongPinShowsTheServersMessage() {
        member("points2@example.com").card("6100000000000134", "123456", 0).points(100000);
        BookingCGVPointActivity points = points("points2@example.com");
        type(points, R.id.et_pin, "654321");
        int toasts = toastsShown();
        click(points, R.id.btn_next);
        waitFor("the answer", () -> toastsShown() > toasts);
        assertEquals("The PIN you entered is incorrect.", shownMessage());
        // No next screen means the member stays on the points screen to try again.
        assertNull(shadowOf(points).peekNextStartedActivity());
        assertEquals(100000, server.points("points2@example.com"));
    }

    /** The session has run out and can't be refreshed: the app asks the member to sign in again. */
    @Test
    public void anExpiredSessionLeadsToSignIn() {
        member("points3@example.com").card("6100000000000234", "123456", 0).points(100000);
        BookingCGVPointActivity points = points("points3@example.com");
        // Expired only after the points screen has loaded, so the balance fetch succeeded and the
        // failure falls on the payment request.
        server.expireToken("points3@example.com");
        server.refuseRefresh("points3@example.com", true);
        type(points, R.id.et_pin, "123456");
        click(points, R.id.btn_next);
        follow(points, LoginActivity.class);
        // Unchanged points confirm the payment never went through before sign-in was asked for.
        assertEquals(100000, server.points("points3@example.com"));
    }
}
