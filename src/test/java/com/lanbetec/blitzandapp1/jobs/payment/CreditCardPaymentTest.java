/*
 * Drives card payment end to end on the app's screens: cardPage opens the card form from the
 * payment page, and typeCard enters a number and waits for the page's type lookup. The tests then
 * fill in the expiry and CVV and go on to the NicePay screen. The first test leaves that screen
 * unpaid and reopens the form to check the remembered card. It then marks the order paid on the
 * server before rendering the callback page, so the app's polling finds it paid. The second test
 * expects an expired date to be refused with the server's text and no next screen.
 */
package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.CreditCardInfoActivity;
import com.lanbetec.blitzandapp1.activity.NicePayActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.utils.Utils;

import org.junit.Test;

/**
 * Pay by credit card. The NicePay page is the billing stand-in's part: it leaves the order unpaid until the test
 * marks it paid, then returns to the app's callback page, whose JSON the app reads before it polls the order.
 */
public class CreditCardPaymentTest extends PaymentHost {
    private CreditCardInfoActivity cardPage(PaymentActivity payment) {
        click(payment, R.id.layout_creditcard);
        CreditCardInfoActivity card = follow(payment, CreditCardInfoActivity.class);
        // The total due is filled in only after the order's amount arrives, so an empty field
        // means the page isn't ready yet.
        waitFor("the total due", () -> text(card, R.id.tv_total_due).length() > 0);
        return card;
    }

    /** Types the card number and waits until the page has told its type and selected it on the order. */
    private void typeCard(CreditCardInfoActivity card, String number) {
        // the page shows the order's detail anew (a new list) when the order's answer to the number comes
        androidx.recyclerview.widget.RecyclerView detail = view(card, R.id.rv_booking_detail);
        // Captured before typing so the wait below can tell a freshly built detail adapter from
        // the one already shown.
        Object shown = detail.getAdapter();
        type(card, R.id.et_credit_card, number);
        TextView field = view(card, R.id.et_credit_card);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the page puts the card
        // type's icon; both it and a replaced adapter must appear.
        waitFor("the card type", () -> field.getCompoundDrawables()[2] != null && detail.getAdapter() != shown);
    }

    @Test
    public void aRememberedCardPaysOnceTheGatewayHasPaid() {
        member("card@example.com");
        PaymentActivity payment = payment("card@example.com", 1);
        CreditCardInfoActivity card = cardPage(payment);
        assertEquals(Utils.formatDecimalCurrency(regularPrice() + 5000), text(card, R.id.tv_total_due));
        typeCard(card, "4111111111111111");
        type(card, R.id.et_expiry_date, "12/30");
        type(card, R.id.et_cvv_code, "123");
        click(card, R.id.checkbox);
        click(card, R.id.btn_next);
        NicePayActivity nicePay = follow(card, NicePayActivity.class);
        String order = server.lastOrderOf("card@example.com");
        assertEquals("awaiting_payment", server.orderJson(order).get("status").getAsString());
        // Closing the gateway and going back leaves the order awaiting payment, so the second
        // visit below works on the same order.
        click(nicePay, R.id.iv_action_right);
        click(card, R.id.btn_back);

        CreditCardInfoActivity again = cardPage(payment);
        // The ticked checkbox kept the number, the expiry and the box itself; the CVV is not kept
        // and is typed again.
        assertEquals("4111111111111111", text(again, R.id.et_credit_card));
        assertEquals("12/30", text(again, R.id.et_expiry_date));
        assertTrue(((CheckBox) view(again, R.id.checkbox)).isChecked());
        typeCard(again, "4111111111111111");
        type(again, R.id.et_cvv_code, "123");
        click(again, R.id.btn_next);
        NicePayActivity gateway = follow(again, NicePayActivity.class);
        String form = gateway.getIntent().getStringExtra("data_param");
        // The expiry typed as 12/30 is sent year first, as 3012, and the surrounding ampersands
        // make each value match whole.
        assertTrue(form, form.contains("&tXid=" + server.orderJson(order).get("payment_gateway_transaction_id").getAsString()
                + "&") && form.contains("&cardNo=4111111111111111&cardExpYymm=3012&cardCvv=123&"));
        // Marked paid before the callback renders, because the app polls the order right after
        // reading the callback's JSON.
        server.markOrderPaid(order);
        renderPage(view(gateway, R.id.wv_content), server.orderJson(order).get("credit_card_callback_url").getAsString());
        BookingCompleteActivity done = follow(gateway, BookingCompleteActivity.class);
        waitFor("the booking code", () -> text(done, R.id.tv_booking_code).length() > 0);
        assertEquals(done.getString(R.string.thank_you), text(done, R.id.tv_name));
        assertEquals("Visa ••••1111", text(done, R.id.tv_paid_by));
        assertEquals(server.orderJson(order).get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
    }

    @Test
    public void anExpiredCardShowsTheServersMessage() {
        member("card2@example.com");
        PaymentActivity payment = payment("card2@example.com", 1);
        CreditCardInfoActivity card = cardPage(payment);
        typeCard(card, "5500000000000004");
        type(card, R.id.et_expiry_date, "01/20");
        type(card, R.id.et_cvv_code, "123");
        int toasts = toastsShown();
        click(card, R.id.btn_next);
        waitFor("the answer", () -> toastsShown() > toasts);
        assertEquals("The credit card has expired.", shownMessage());
        assertNull(shadowOf(card).peekNextStartedActivity());
    }
}
