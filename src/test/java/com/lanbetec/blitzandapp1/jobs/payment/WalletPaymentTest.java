/*
 * Pays for two seats from a member card's balance on BookingCGVPayActivity, which wallet starts
 * straight from the payment page with a deadline extra before waiting for its total. The first
 * test switches from the default first card to the second through the card selector, then checks
 * the server's balance and the remaining-balance text. The second test expects a card that can't
 * cover the total to be refused with its balance untouched. The third starts the screen with no
 * signed-in member and expects it to finish at once.
 */
package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCGVPayActivity;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.CGVCardSelectorDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import org.junit.Test;

/**
 * Pay with the member card wallet. Nothing in the app starts BookingCGVPayActivity (the payment page has no
 * row, binding or handler for it, and the screen has no Intent factory): the test starts it from the payment page
 * as Android would, with the page's deadline in the "time" extra the screen reads.
 */
public class WalletPaymentTest extends PaymentHost {
    private BookingCGVPayActivity wallet(String email) {
        PaymentActivity payment = payment(email, 2);
        // The "time" extra is a deadline 600000 ms, ten minutes, after now.
        BookingCGVPayActivity wallet = start(BookingCGVPayActivity.class, new Intent(payment, BookingCGVPayActivity.class)
                .putExtra("time", System.currentTimeMillis() + 600000));
        waitFor("the total due", () -> text(wallet, R.id.tv_total_due_input).length() > 0);
        return wallet;
    }

    @Test
    public void paysWithTheChosenCard() {
        member("wallet@example.com").card("6100000000000033", "123456", 10000).card("6100000000000133", "654321", 900000);
        BookingCGVPayActivity wallet = wallet("wallet@example.com");
        // The screen starts on the member's first seeded card.
        assertEquals("6100000000000033", text(wallet, R.id.tv_card_code));
        assertEquals(Utils.formatDecimalCurrency(2 * regularPrice()), text(wallet, R.id.tv_total_due));
        click(wallet, R.id.btn_change);
        CGVCardSelectorDialogFragment selector = waitForDialog(wallet, CGVCardSelectorDialogFragment.class);
        // Row 1 is the second card, whose 900000 balance the screen then shows.
        clickRow(selector.getView().findViewById(R.id.rv_selector), 1);
        assertEquals("6100000000000133", text(wallet, R.id.tv_card_code));
        assertEquals(Utils.formatDecimalCurrency(900000), text(wallet, R.id.tv_balance));
        type(wallet, R.id.et_pin, "654321");
        click(wallet, R.id.btn_next);
        BookingCompleteActivity done = follow(wallet, BookingCompleteActivity.class);
        waitFor("the booking code", () -> text(done, R.id.tv_booking_code).length() > 0);
        String order = server.lastOrderOf("wallet@example.com");
        assertEquals(server.orderJson(order).get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
        // Only the chosen card pays, losing exactly 2 * regularPrice() from its 900000.
        assertEquals(900000 - 2 * regularPrice(), server.cardBalance("6100000000000133"));
        assertEquals(Utils.fromHtml(done.getString(R.string.remaining_balance_format, Utils.formatDecimalCurrency(900000 - 2 * regularPrice())))
                .toString(), text(done, R.id.tv_remaining_points));
    }

    @Test
    public void aCardShortOfTheTotalShowsTheServersMessage() {
        member("wallet2@example.com").card("6100000000000233", "123456", 50000);
        BookingCGVPayActivity wallet = wallet("wallet2@example.com");
        type(wallet, R.id.et_pin, "123456");
        int toasts = toastsShown();
        click(wallet, R.id.btn_next);
        waitFor("the answer", () -> toastsShown() > toasts);
        assertEquals("Insufficient balance on card 6100000000000233.", shownMessage());
        assertNull(shadowOf(wallet).peekNextStartedActivity());
        // A refused payment leaves the 50000 balance as it was.
        assertEquals(50000, server.cardBalance("6100000000000233"));
    }

    @Test
    public void withNoSignedInMemberTheScreenCloses() {
        // No member is seeded or signed in, and the intent comes from the application context
        // rather than a payment page.
        BookingCGVPayActivity wallet = start(BookingCGVPayActivity.class, new Intent(app(), BookingCGVPayActivity.class)
                .putExtra("time", System.currentTimeMillis() + 600000));
        assertTrue(wallet.isFinishing());
    }
}
